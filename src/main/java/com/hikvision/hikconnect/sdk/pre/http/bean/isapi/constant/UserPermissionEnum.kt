package com.hikvision.hikconnect.sdk.pre.http.bean.isapi.constant

import unnamed.CommonResources

/**
 * Two naming styles coexist, and matching is case-sensitive, so "DISARM" and "disarming" resolve
 * to different constants. Several entries share a label, as with DISARM and disarming, so a resId
 * cannot identify its constant.
 */
enum class UserPermissionEnum(val resId: Int){
    LOG_STATE_CHECK(CommonResources.HubAlarmKeys.log_state_check_permission),
    PARAM_CONFIG(CommonResources.HubAlarmKeys.parameter_config_permission),
    RESTART_SHUTDOWN(CommonResources.HubAlarmKeys.restart_shutdown_permission),
    UPGRADE(CommonResources.HubAlarmKeys.upgrade),
    ALARM_OUTPUT_UPLOAD(CommonResources.HubAlarmKeys.alarm_out_upload_permission),
    ARM(CommonResources.HubAlarmKeys.organizedefence),
    DISARM(CommonResources.HubAlarmKeys.host_disarming),
    CLEAR_ALARM(CommonResources.HubAlarmKeys.host_del_alarm),
    ZONE_BY_PASS(CommonResources.HubAlarmKeys.host_defend_bypass),
    ZONE_BY_PASS_RESET(CommonResources.HubAlarmKeys.hostmsg_bypass_reset),
    awayArming(CommonResources.HubAlarmKeys.host_out_organizedefence),
    stayArming(CommonResources.HubAlarmKeys.host_home_organizedefence),
    disarming(CommonResources.HubAlarmKeys.host_disarming),
    panic(CommonResources.HubAlarmKeys.panic_alarm_right),
    clearAlarm(CommonResources.HubAlarmKeys.host_del_alarm),
    operateOutputs(CommonResources.HubAlarmKeys.operate_outputs);


    companion object{
        /**
         * Returns the constant whose name equals permission exactly. Null or unknown gives null.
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
