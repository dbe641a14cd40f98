package com.ys.universalimageloader.core.download;

/** What an encrypted picture is decrypted with: its device, whose password is the key, and its checksum. */
public class DecryptFileInfo {

    private final String deviceSerial;
    private final String checkSum;

    public DecryptFileInfo(String deviceSerial, String checkSum) {
        this.deviceSerial = deviceSerial;
        this.checkSum = checkSum;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getCheckSum() {
        return checkSum;
    }
}
