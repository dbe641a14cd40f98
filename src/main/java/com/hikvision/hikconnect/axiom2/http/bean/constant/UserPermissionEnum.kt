/*
 * User permissions identified by their wire names, each tied to a label resource;
 * getUserPermission maps a received permission string to its constant.
 */
package com.hikvision.hikconnect.axiom2.http.bean.constant

import com.hikvision.hikconnect.R.string as StringIds

/**
 * 用户权限
 */
enum class UserPermissionEnum(val resId: Int) {
    LOG_STATE_CHECK(StringIds.log_state_check_permission),
    PARAM_CONFIG(StringIds.parameter_config_permission),
    RESTART_SHUTDOWN(StringIds.restart_shutdown_permission),
    UPGRADE(StringIds.upgrade),

    ALARM_OUTPUT_UPLOAD(StringIds.alarm_out_upload_permission),

    ARM(StringIds.organizedefence),//布防

    /**
     * DISARM and disarming share one label, as do CLEAR_ALARM and clearAlarm; lookup goes by name,
     * so each pair stays distinct.
     */
    DISARM(StringIds.host_disarming),//撤防

    CLEAR_ALARM(StringIds.ax2_silent_alarm),//消除警报

    ZONE_BY_PASS(StringIds.host_defend_bypass),//防区旁路 -启用

    ZONE_BY_PASS_RESET(StringIds.hostmsg_bypass_reset),//防区旁路-重置

    awayArming(StringIds.host_out_organizedefence),//外出布防

    stayArming(StringIds.host_home_organizedefence),//留守布防

    disarming(StringIds.host_disarming),//撤防

    panic(StringIds.panic_alarm_right),//恐慌

    clearAlarm(StringIds.ax2_silent_alarm),//清除警报

    operateOutputs(StringIds.ax2_panic_button_mode_control);//启用/禁用输出

    companion object {
        /**
         * Compares with == against each name in declaration order, case-sensitively, so "ARM" and
         * "awayArming" resolve while "arm" or null return null.
         */
        @JvmStatic
        fun getUserPermission(permission: String?): UserPermissionEnum? {
            for (upe in UserPermissionEnum.values()) {
                if (permission == upe.name) {
                    return upe
                }
            }
            return null
        }
    }
}
