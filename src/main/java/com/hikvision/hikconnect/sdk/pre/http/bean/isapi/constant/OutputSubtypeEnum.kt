/*
 * Names output subtypes and binds each one to a label resource so that a subtype string can be
 * shown to the user.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.isapi.constant

import com.hikvision.hikconnect.R as CommonResources

enum class OutputSubtypeEnum(val resId: Int){
    zoneAlarmTamper(CommonResources.string.type_zone_alarm_tanper),
    exDevTamper(CommonResources.string.type_ext_dev_tamper),
    hostTamper(CommonResources.string.type_host_tamper),
    emergency(CommonResources.string.type_emergency),
    medical(CommonResources.string.type_medical),
    fire(CommonResources.string.type_fire),
    gas(CommonResources.string.type_gas);

    companion object{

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
