package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas

/**
 * Opens, closes or holds a door of an attendance device.
 */
class SaasAttendanceOpenDoorRequest(var deviceSerial: String?, var doorNo: Int, var command: Int)
