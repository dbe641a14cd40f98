package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas;

/**
 * Opens, closes or holds a door of an attendance device.
 */
public class SaasAttendanceOpenDoorRequest {

    public String deviceSerial;
    public int doorNo;
    public int command;

    public SaasAttendanceOpenDoorRequest(String deviceSerial, int doorNo, int command) {
        this.deviceSerial = deviceSerial;
        this.doorNo = doorNo;
        this.command = command;
    }
}
