/*
 * Links scenario type strings to label resources, with fromType resolving a string back to its
 * constant.
 */
package com.hikvision.hikconnect.axiom2.constant

import com.hikvision.hikconnect.R as AppResources

enum class ScenarioTypeEnum(val type: String, val stringId: Int) {
    Alarm("alarm", AppResources.string.host_alarm),
    Schedule("schedule", AppResources.string.ax2_module_schedule),

    Arm("arm", AppResources.string.action_arm),
    Disarm("disarm", AppResources.string.action_disaclarm),
    ClearAlarm("clearAlarm", AppResources.string.ax2_silent_alarm),
    Fault("fault", AppResources.string.zone_status_breakdown),

    Manual("manual", AppResources.string.hand_mapping) ;

    companion object {
        /**
         * Exact match in declaration order. Null or an unknown type returns null, so "Arm" with a
         * capital letter gives null and callers must handle the missing case.
         */
        fun fromType(type: String?): ScenarioTypeEnum? {
            ScenarioTypeEnum.values().forEach {
                if (it.type == type) {
                    return it
                }
            }
            return null
        }
    }
}
