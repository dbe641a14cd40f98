/*
 * Input contact modes keyed by their wire names, each carrying the string resource that labels it.
 */
package com.hikvision.hikconnect.axiom2.http.bean.constant

import com.hikvision.hikconnect.R.string as StringIds

enum class InputModeEnum(val resId: Int) {
    normalOpen(StringIds.ax2_mc_open),
    normalClose(StringIds.ax2_mc_closed),
    customize(StringIds.external_contact_type_custom),
    tamper(StringIds.ax2_mc_tamper);

    companion object {
        /**
         * Exact name match, so "normalClose" resolves but "normalclose" or null returns null.
         */
        @JvmStatic
        fun getType(name: String?) : InputModeEnum? {
            for (ime in InputModeEnum.values()) {
                if (ime.name.equals(name)) {
                    return ime
                }
            }
            return null
        }
    }
}
