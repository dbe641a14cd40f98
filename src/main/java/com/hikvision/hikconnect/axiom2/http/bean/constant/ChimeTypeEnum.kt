/*
 * Chime sound modes, single or continuous, each paired with its label resource.
 */
package com.hikvision.hikconnect.axiom2.http.bean.constant

import com.hikvision.hikconnect.R.string as StringIds

enum class ChimeTypeEnum(val resId: Int) {
    single(StringIds.sinlge_sound),
    continuous(StringIds.continuous_sound);

    companion object {
        /**
         * Returns the constant whose name equals the input exactly, or null for null or unmatched
         * text.
         */
        @JvmStatic
        fun getType(name: String?) : ChimeTypeEnum? {
            for (cte in ChimeTypeEnum.values()) {
                if (cte.name.equals(name)) {
                    return cte
                }
            }
            return null
        }
    }
}
