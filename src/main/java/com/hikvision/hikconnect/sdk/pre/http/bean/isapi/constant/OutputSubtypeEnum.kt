package com.hikvision.hikconnect.sdk.pre.http.bean.isapi.constant

import unnamed.CommonResources

/**
 * Constant names double as the accepted strings, so renaming one changes what it matches. resId is
 * the label for that subtype.
 */
enum class OutputSubtypeEnum(val resId: Int){
    zoneAlarmTamper(CommonResources.HubAlarmKeys.type_zone_alarm_tanper),
    exDevTamper(CommonResources.HubAlarmKeys.type_ext_dev_tamper),
    hostTamper(CommonResources.HubAlarmKeys.type_host_tamper),
    emergency(CommonResources.HubAlarmKeys.type_emergency),
    medical(CommonResources.HubAlarmKeys.type_medical),
    fire(CommonResources.HubAlarmKeys.type_fire),
    gas(CommonResources.HubAlarmKeys.type_gas);

    companion object{

        /**
         * Exact name match. Null or an unknown subtype returns null.
         */
        @JvmStatic
        fun getOutputSubtypeEnum(type: String?): OutputSubtypeEnum?{
            for(value in values()){
                if(value.name == type){
                    return value
                }
            }
            return null
        }
    }
}
