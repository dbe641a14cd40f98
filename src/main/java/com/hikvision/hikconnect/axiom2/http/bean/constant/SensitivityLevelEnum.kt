/*
 * Sensitivity levels keyed by wire name; getType resolves a name and getTypeDesc builds display
 * text from it.
 */
package com.hikvision.hikconnect.axiom2.http.bean.constant

import android.content.Context
import com.hikvision.hikconnect.R.string as StringIds

enum class SensitivityLevelEnum(val resId: Int) {
    high(StringIds.detection_sensitity_high),
    auto(StringIds.sensitivity_level_auto),
    antiPet(StringIds.sensitivity_level_anti_pet),
    low(StringIds.detection_sensitity_low),
    normal(StringIds.status_normal);

    companion object {
        @JvmStatic
        fun getType(name: String?) : SensitivityLevelEnum? {
            for (sle in SensitivityLevelEnum.values()) {
                if (sle.name.equals(name)) {
                    return sle
                }
            }
            return null
        }

        /**
         * Falls back in steps: a known name with a context gives its localized label, e.g.
         * "antiPet" gives the anti-pet string; a known name with null context gives ""; an unknown
         * name such as "medium" comes back unchanged; null gives "".
         */
        @JvmStatic
        fun getTypeDesc(context: Context?, name:String?) : String {
            val sle = getType(name)
            if (sle != null) {
                return context?.getString(sle.resId) ?: ""
            }
            return name ?: ""
        }
    }
}
