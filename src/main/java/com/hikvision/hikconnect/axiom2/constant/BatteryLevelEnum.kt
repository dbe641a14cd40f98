/*
 * Buckets a battery percentage into one of six status icons through fromPercent.
 */
package com.hikvision.hikconnect.axiom2.constant

import com.hikvision.hikconnect.R as AppResources

enum class BatteryLevelEnum(val resId: Int) {
    NONE(AppResources.drawable.axiom2_status_battery_0),
    LEVEL_1(AppResources.drawable.axiom2_status_battery_1),
    LEVEL_2(AppResources.drawable.axiom2_status_battery_2),
    LEVEL_3(AppResources.drawable.axiom2_status_battery_3),
    LEVEL_4(AppResources.drawable.axiom2_status_battery_4),
    LEVEL_5(AppResources.drawable.axiom2_status_battery_5);

    companion object {
        /**
         * Lower bounds are exclusive: 81 gives LEVEL_5, 80 gives LEVEL_4 and 1 gives LEVEL_1.
         * Null, 0 or any negative value give NONE, and values above 100 still give LEVEL_5.
         */
        fun fromPercent(percent: Int?): BatteryLevelEnum {
            if (percent != null) {
                return when {
                    percent > 80 -> LEVEL_5
                    percent > 60 -> LEVEL_4
                    percent > 40 -> LEVEL_3
                    percent > 20 -> LEVEL_2
                    percent > 0 -> LEVEL_1
                    else -> NONE
                }
            }
            return NONE
        }
    }
}
