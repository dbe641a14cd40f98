package com.hikvision.hikconnect.sdk.pre.model.share;

/**
 * A device that another user shared to this one.
 */
public class ShareReceiveInfo {
    private String shareId;
    private String subSerial;

    public String getShareId() {
        return shareId;
    }

    public String getSubSerial() {
        return subSerial;
    }
}
