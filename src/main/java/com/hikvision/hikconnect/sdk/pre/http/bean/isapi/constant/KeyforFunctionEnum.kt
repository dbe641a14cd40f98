/*
 * Lists key functions, each tied to a string resource for display, and resolves a raw function
 * name to its constant.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.isapi.constant

import com.hikvision.hikconnect.R as CommonResources

enum class KeyforFunctionEnum(val resId: Int) {
    awayArming(CommonResources.string.host_out_organizedefence),
    stayArming(CommonResources.string.host_home_organizedefence),
    disarming(CommonResources.string.host_disarming),
    panic(CommonResources.string.panic_alarm),
    clearAlarm(CommonResources.string.host_del_alarm),
    operateOutputs(CommonResources.string.operate_outputs),
    queryFault(CommonResources.string.query_fault),
    queryArmState(CommonResources.string.query_arm_status),
    mutePA(CommonResources.string.key_function_mute_pa);

    companion object {
        /**
         * Compares against the constant name exactly, so "AwayArming" or a null argument matches
         * nothing and gives null; values() is walked in declaration order and the first match
         * wins.
         */
        @JvmStatic
        fun getFunctionEnum(function: String?): KeyforFunctionEnum?{
            for(type in values()){
                if(type.name == function ){
                    return type
                }
            }
            return null
        }
    }
}
