/*
 * Maps the two timeout types to label resources; getType matches the constant name exactly,
 * spelling included, so any other string or null gives null.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.isapi.constant

import com.hikvision.hikconnect.R as CommonResources

enum class TimeoutTypeEnum(val resId: Int) {
    tigger(CommonResources.string.time_out_type_trigger),
    recover(CommonResources.string.time_out_type_recover);

    companion object{

        @JvmStatic
        fun getType(name: String?): TimeoutTypeEnum?{
            for(type in values()){
                if(type.name == name){
                    return type
                }
            }
            return null
        }
    }
}
