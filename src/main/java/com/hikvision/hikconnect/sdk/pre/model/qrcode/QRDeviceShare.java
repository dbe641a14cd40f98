package com.hikvision.hikconnect.sdk.pre.model.qrcode;

/**
 * What the share QR code of this phone carries: the temporary user id ("u") that a device owner
 * scans to share devices to this user.
 */
public class QRDeviceShare {
    private String u;

    public String getU() {
        return u;
    }

    public void setU(String u) {
        this.u = u;
    }
}
