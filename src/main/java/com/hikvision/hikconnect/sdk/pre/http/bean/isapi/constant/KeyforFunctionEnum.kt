package com.hikvision.hikconnect.sdk.pre.http.bean.isapi.constant

import unnamed.CommonResources

/**
 * Constant names are the strings received, and resId is the label shown for each. Renaming a
 * constant changes which string it accepts.
 */
enum class KeyforFunctionEnum(val resId: Int) {
    awayArming(CommonResources.HubAlarmKeys.host_out_organizedefence),
    stayArming(CommonResources.HubAlarmKeys.host_home_organizedefence),
    disarming(CommonResources.HubAlarmKeys.host_disarming),
    panic(CommonResources.HubAlarmKeys.panic_alarm),
    clearAlarm(CommonResources.HubAlarmKeys.host_del_alarm),
    operateOutputs(CommonResources.HubAlarmKeys.operate_outputs),
    queryFault(CommonResources.HubAlarmKeys.query_fault),
    queryArmState(CommonResources.HubAlarmKeys.query_arm_status),
    mutePA(CommonResources.HubAlarmKeys.key_function_mute_pa);

    companion object {
        /**
         * Case-sensitive match on the constant name. A null or unrecognised function gives null
         * rather than throwing.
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
