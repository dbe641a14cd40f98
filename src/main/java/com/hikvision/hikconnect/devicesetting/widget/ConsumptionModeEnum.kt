/*
 * Maps consumption mode strings to enum entries, each carrying title and description string
 * resources. Lookup is a linear scan of values(), and from offers the same lookup as a static
 * method for Java callers.
 */
package com.hikvision.hikconnect.devicesetting.widget

import com.hikvision.hikconnect.R.string as Str

enum class ConsumptionModeEnum constructor(val value: String, val title: Int, val description: Int) {

    LOW_POWER("lowPowerConsumption", Str.device_setting_consumption_mode_low_name, Str.device_setting_consumption_mode_low_desc),
    SLEEP_WAKEUP("sleepOrWakeup", Str.device_setting_consumption_mode_snap, Str.device_setting_consumption_mode_snap_title),
    FULL_POWER("fullPowerConsumption", Str.device_setting_consumption_mode_snap, Str.device_setting_consumption_mode_snap_title);

    companion object {
		@JvmStatic
        fun from(value: String): ConsumptionModeEnum {
            return findByValue(value)
        }

        // Unknown values map to FULL_POWER.
        fun findByValue(value: String?): ConsumptionModeEnum {
            for (modeEnum in values()) {
                if (modeEnum.value == value) {
                    return modeEnum
                }
            }
            return FULL_POWER
        }
    }
}
