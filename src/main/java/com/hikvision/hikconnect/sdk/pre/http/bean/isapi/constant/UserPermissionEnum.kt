/*
 * Maps user permission names to label resources, mixing upper-case constants with camel-case ones
 * that match the key function names. Several constants share a resource, such as DISARM and
 * disarming, so a label alone cannot identify the permission.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.isapi.constant

import com.hikvision.hikconnect.R as CommonResources

enum class UserPermissionEnum(val resId: Int){
    LOG_STATE_CHECK(CommonResources.string.log_state_check_permission),
    PARAM_CONFIG(CommonResources.string.parameter_config_permission),
    RESTART_SHUTDOWN(CommonResources.string.restart_shutdown_permission),
    UPGRADE(CommonResources.string.upgrade),
    ALARM_OUTPUT_UPLOAD(CommonResources.string.alarm_out_upload_permission),
    ARM(CommonResources.string.organizedefence),
    DISARM(CommonResources.string.host_disarming),
    CLEAR_ALARM(CommonResources.string.host_del_alarm),
    ZONE_BY_PASS(CommonResources.string.host_defend_bypass),
    ZONE_BY_PASS_RESET(CommonResources.string.hostmsg_bypass_reset),
    awayArming(CommonResources.string.host_out_organizedefence),
    stayArming(CommonResources.string.host_home_organizedefence),
    disarming(CommonResources.string.host_disarming),
    panic(CommonResources.string.panic_alarm_right),
    clearAlarm(CommonResources.string.host_del_alarm),
    operateOutputs(CommonResources.string.operate_outputs);


    companion object{
        /**
         * Matching is case-sensitive, so "DISARM" and "disarming" resolve to separate constants; a
         * name outside this set, or null, returns null.
         */
        @JvmStatic
        fun getUserPermission(permission: String?): UserPermissionEnum?{
            for (value in values()){
                if(permission == value.name){
                    return value
                }
            }
            return null
        }
    }
}
