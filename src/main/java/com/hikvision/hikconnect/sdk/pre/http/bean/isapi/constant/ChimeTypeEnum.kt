/*
 * Maps chime type names to display string resources; getType matches the exact, case-sensitive
 * constant name and returns null for null or unknown input.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.isapi.constant

import com.hikvision.hikconnect.R as CommonResources

enum class ChimeTypeEnum (val resId: Int) {
    single(CommonResources.string.sinlge_sound),
    continuous(CommonResources.string.continuous_sound);


    companion object{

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
