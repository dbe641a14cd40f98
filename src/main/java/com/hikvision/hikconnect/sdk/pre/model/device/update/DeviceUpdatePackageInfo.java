package com.hikvision.hikconnect.sdk.pre.model.device.update;

/**
 * An upgrade package of a device's firmware: where to download it, its size and MD5, the name of
 * the file it is kept in, and the firmware code it brings.
 */
public class DeviceUpdatePackageInfo {
    private String packageUrl;
    private long packageSize;
    private String md5;
    private String localFileName;
    private String firmwareCode;

    public String getPackageUrl() {
        return packageUrl;
    }

    public long getPackageSize() {
        return packageSize;
    }

    public String getMd5() {
        return md5;
    }

    /** The file name the package is kept under: its MD5, which names it uniquely. */
    public String getLocalFileName() {
        return localFileName != null ? localFileName : md5;
    }

    public String getFirmwareCode() {
        return firmwareCode;
    }
}
