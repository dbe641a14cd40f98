package com.hikvision.hikconnect.axiom2.constant

import unnamed.AppResources

enum class PanicButtonModeEnum(val nameResId: Int, val type: String) {
    Detector(AppResources.StringIds.detetor, "detector"),
    AutoControl(AppResources.StringIds.ax2_panic_button_mode_control, "autoControl");

    companion object {
        /**
         * Matches case-sensitively, so anything other than "detector" or "autoControl" gives null.
         */
        fun fromType(type: String): PanicButtonModeEnum? {
            PanicButtonModeEnum.values().forEach {
                if (it.type == type) {
                    return it
                }
            }
            return null
        }
    }
}
