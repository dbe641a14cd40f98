/*
 * Timeout kinds, trigger and recover, each paired with a label resource id.
 */
package com.hikvision.hikconnect.axiom2.http.bean.constant

import com.hikvision.hikconnect.R.string as StringIds

enum class TimeoutTypeEnum(val resId: Int) {
    tigger(StringIds.time_out_type_trigger),
    recover(StringIds.time_out_type_recover);

    companion object {
        /**
         * Looks a constant up by its exact declared name, returning null for null or unmatched
         * input.
         */
        @JvmStatic
        fun getType(name: String?) : TimeoutTypeEnum? {
            for (tte in TimeoutTypeEnum.values()) {
                if (tte.name.equals(name)) {
                    return tte
                }
            }
            return null
        }
    }
}
