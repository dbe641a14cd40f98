/*
 * Links each alarm kind to its type string and a label resource; fromType turns a received string
 * back into the constant.
 */
package com.hikvision.hikconnect.axiom2.constant

import com.hikvision.hikconnect.R as AppResources

enum class AlarmTypeEnum(val type: String, val stringId: Int) {
    ZoneAlarmAndTamper("zoneAlarmAndTamper", AppResources.string.ax2_alarm_tamper_push),
    ExDevTamper("exDevTamper", AppResources.string.ax2_ex_dev_tamper_event),
    PanicAlarm("panicAlarm", AppResources.string.emergency_event),
    MedicalAlarm("medicalAlarm", AppResources.string.medical_event),
    HostTamper("hostTamper", AppResources.string.ax2_host_tamper_event),
    FireAlarm("fireAlarm", AppResources.string.fire_event);

    companion object {
        /**
         * Scans the constants in declaration order with case-sensitive equality, so "FireAlarm"
         * would not match "fireAlarm"; any unlisted type yields null.
         */
        fun fromType(type: String): AlarmTypeEnum? {
            AlarmTypeEnum.values().forEach {
                if (it.type == type) {
                    return it
                }
            }
            return null
        }
    }
}
