package com.hikvision.hikconnect.sdk.pre.http.bean.attendance;

/**
 * Door state of an attendance device.
 */
public class SaasAttendanceDoorStatus {
}
