package com.moblie.deviceupdate.entity;

/**
 * Stand-in for the device upgrade library's device record: how the device is reached (login id,
 * HTTP port, address, serial) and, after a check, what it reported.
 */
public class DeviceInfoForUpdate {

    private final int loginId;
    private final int httpPort;
    private final String address;
    private final String serial;
    private String deviceType;
    private String firmwareCode;
    private String deviceShortSerialNo;

    public DeviceInfoForUpdate(int loginId, int httpPort, String address, String serial) {
        this.loginId = loginId;
        this.httpPort = httpPort;
        this.address = address;
        this.serial = serial;
    }

    public int getLoginId() {
        return loginId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getFirmwareCode() {
        return firmwareCode;
    }

    public String getDeviceShortSerialNo() {
        return deviceShortSerialNo;
    }

    /** Filled by the check from what the device reports. */
    public void setReported(String deviceType, String firmwareCode, String deviceShortSerialNo) {
        this.deviceType = deviceType;
        this.firmwareCode = firmwareCode;
        this.deviceShortSerialNo = deviceShortSerialNo;
    }
}
