/*
 * Output subtypes, from tamper sources to emergency kinds, each mapped to the resource id of its
 * label.
 */
package com.hikvision.hikconnect.axiom2.http.bean.constant

import com.hikvision.hikconnect.R.string as StringIds

enum class OutputSubtypeEnum(val resId: Int) {
    zoneAlarmTamper(StringIds.type_zone_alarm_tanper),
    exDevTamper(StringIds.type_ext_dev_tamper),
    hostTamper(StringIds.type_host_tamper),
    emergency(StringIds.type_emergency),
    medical(StringIds.type_medical),
    fire(StringIds.type_fire),
    gas(StringIds.type_gas);

    companion object {
        /**
         * Returns the constant named exactly by type, for example "fire" gives fire; a null or
         * unknown type returns null, which callers must handle.
         */
        @JvmStatic
        fun getOutputSubtypeEnum(type: String?) : OutputSubtypeEnum? {
            for (ose in OutputSubtypeEnum.values()) {
                if (ose.name.equals(type)) {
                    return ose
                }
            }
            return null
        }
    }
}
