/*
 * Maps panic-button mode strings to label resources; fromType resolves a string with
 * case-sensitive matching.
 */
package com.hikvision.hikconnect.axiom2.constant

import com.hikvision.hikconnect.R as AppResources

enum class PanicButtonModeEnum(val nameResId: Int, val type: String) {
    Detector(AppResources.string.detetor, "detector"),
    AutoControl(AppResources.string.ax2_panic_button_mode_control, "autoControl");

    companion object {
        /**
         * Null or unmatched input returns null, since no constant has a null type.
         */
        fun fromType(type: String?): PanicButtonModeEnum? {
            PanicButtonModeEnum.values().forEach {
                if (it.type == type) {
                    return it
                }
            }
            return null
        }
    }
}
