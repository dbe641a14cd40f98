/*
 * Turns a raw signal strength into one of four signal icons through fromSignalStrength.
 */
package com.hikvision.hikconnect.axiom2.constant

import com.hikvision.hikconnect.R as AppResources

enum class SignalLevelEnum(val resId: Int) {

    NONE(AppResources.drawable.axiom2_signal_status_0),
    LEVEL_1(AppResources.drawable.axiom2_signal_status_1),
    LEVEL_2(AppResources.drawable.axiom2_signal_status_2),
    LEVEL_3(AppResources.drawable.axiom2_signal_status_3);

    companion object {

        /**
         * Upper bounds are inclusive: 80 gives LEVEL_1, 81 and 120 give LEVEL_2, and 121 gives
         * LEVEL_3. Only exactly 0 gives NONE, so a negative value falls into LEVEL_1.
         */
        fun fromSignalStrength(signalStrength: Int): SignalLevelEnum {
            return when {
                //无信号
                signalStrength == 0 -> NONE
                //弱信号
                signalStrength <= 80 -> LEVEL_1
                //中等信号
                signalStrength <= 120 -> LEVEL_2
                //强信号
                else -> LEVEL_3
            }
        }
    }
}
