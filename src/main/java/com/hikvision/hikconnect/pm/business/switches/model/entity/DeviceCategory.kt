/*
 * Maps integer category codes to named device categories.
 */
package com.hikvision.hikconnect.pm.business.switches.model.entity

enum class DeviceCategory(val value: Int) {
    UNKNOWN(0),
    IPC(1),
    NVR(2),
    ALARM_HOST(3),
    INTERCOM(4),
    ACCESS_CONTROL(5),
    BALL_MACHINE(7),
    DOOR_BELL(8),
    STORAGE_BOX(9),
    THERMAL_CAMERA(10),
    SWITCH(11);

    companion object {
        fun from(intValue: Int): DeviceCategory {
            // This scans every entry, and a code with no entry, such as 6, returns UNKNOWN.
            return values().firstOrNull { it.value == intValue } ?: UNKNOWN
        }
    }
}
