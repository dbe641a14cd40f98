/*
 * Accidental-press protection modes, each carrying the string resource id used to label it.
 */
package com.hikvision.hikconnect.axiom2.http.bean.constant

import com.hikvision.hikconnect.R.string as StringIds

enum class AccidentalPressProtectionEnum(val resId:Int) {
    double_(StringIds.accidental_press_protection_double),
    delay(StringIds.accidental_press_protection_delay),
    off(StringIds.ax2_status_off);

    companion object {
        /**
         * Matches the exact, case-sensitive constant name, so only "double_" with its underscore
         * finds the first entry; null or unknown input returns null.
         */
        @JvmStatic
        fun getType(name:String?) : AccidentalPressProtectionEnum? {
            for (appe in AccidentalPressProtectionEnum.values()) {
                if (appe.name.equals(name)) {
                    return appe
                }
            }
            return null
        }
    }
}
