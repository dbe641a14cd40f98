package com.hikvision.hikconnect.sdk.pre.model.device.add;

/**
 * A device as the server's search for a serial reports it when the user adds a device.
 */
public class SearchDeviceInfo {
    private String subSerial;
    private String deviceCategory;
    private String deviceSubCategory;
    private String model;
    private int availableChannelCount;

    public String getSubSerial() {
        return subSerial;
    }

    public String getDeviceCategory() {
        return deviceCategory;
    }

    public String getDeviceSubCategory() {
        return deviceSubCategory;
    }

    public String getModel() {
        return model;
    }

    public int getAvailableChannelCount() {
        return availableChannelCount;
    }
}
