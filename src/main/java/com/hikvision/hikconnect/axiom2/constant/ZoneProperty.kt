package com.hikvision.hikconnect.axiom2.constant

import com.hikvision.hikconnect.axiom2.http.bean.ZoneCapInfo

/**
 * The zone settings that only some zone types have. The zone capability lists, per zone type,
 * the properties that type supports.
 */
enum class ZoneProperty {
    delayTime,
    timeout,
    chime,
    silent,
    awayBypass,
    armNoBypass,
    doubleKnock,
    crossZoneCfg,
    newKeyZoneTriggerTypeCfg;

    companion object {
        /**
         * Whether zones of the given type support the property. Without a capability, or for a
         * type the capability does not list, nothing is supported.
         */
        @JvmStatic
        fun supportProperty(cap: ZoneCapInfo?, type: String?, property: ZoneProperty): Boolean {
            val typeCap = cap?.ZoneTypeList?.firstOrNull { it.type == type } ?: return false
            return typeCap.supportProperty?.contains(property.name) == true
        }
    }
}
