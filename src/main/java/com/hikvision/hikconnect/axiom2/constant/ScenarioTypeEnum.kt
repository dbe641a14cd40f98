package com.hikvision.hikconnect.axiom2.constant

import unnamed.AppResources

/**
 * fromType matches these type strings exactly, so editing one changes which input it accepts.
 * Unknown types give null.
 */
enum class ScenarioTypeEnum(val type: String, val stringId: Int) {
    Alarm("alarm", AppResources.StringIds.host_alarm),
    Schedule("schedule", AppResources.StringIds.ax2_module_schedule),

    Arm("arm", AppResources.StringIds.action_arm),
    Disarm("disarm", AppResources.StringIds.action_disaclarm),
    ClearAlarm("clearAlarm", AppResources.StringIds.ax2_silent_alarm),
    Fault("fault", AppResources.StringIds.zone_status_breakdown),

    Manual("manual", AppResources.StringIds.hand_mapping) ;

    companion object {
        fun fromType(type: String): ScenarioTypeEnum? {
            ScenarioTypeEnum.values().forEach {
                if (it.type == type) {
                    return it
                }
            }
            return null
        }
    }
}
