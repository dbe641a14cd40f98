package com.hikvision.hikconnect.sdk.pre.http.bean.attendance;

/**
 * Door state of an attendance device: the magnetic contact state of each door.
 */
public class SaasAttendanceDoorStatus {

    public int[] magneticStatus;
}
