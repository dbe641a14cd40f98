package com.hikvision.hikconnect.sdk.pre.http.bean.isapi.constant

import unnamed.CommonResources

enum class ChimeTypeEnum (val resId: Int) {
    single(CommonResources.HubAlarmKeys.sinlge_sound),
    continuous(CommonResources.HubAlarmKeys.continuous_sound);


    companion object{

        /**
         * Exact, case-sensitive match on the constant name. Null or an unknown string gives null.
         */
        @JvmStatic
        fun getType(name: String?): ChimeTypeEnum?{
            for(type in values()){
                if(type.name == name){
                    return type
                }
            }
            return null
        }
    }
}
