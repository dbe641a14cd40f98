/*
 * Lists the push event categories, each carrying a string resource id in resId. The entries are
 * plain constants with no behaviour of their own. Their ordinals follow declaration order, so
 * reordering them changes every ordinal that follows.
 */
package com.hikvision.hikconnect.axiom2.setting.communication.push.model

import com.hikvision.hikconnect.R as AppResources

enum class PushItemTypeEnum(val resId: Int) {
    ZONE_ALARM_TAMPER(AppResources.string.ax2_alarm_tamper_push),
    LIFE_SECURITY(AppResources.string.life_security_push),
    SYSTEM_STATUS(AppResources.string.system_status_push),
    PANEL_OPERATION(AppResources.string.ax2_operate_event),
    EXT_DEVICE_TAMPER(AppResources.string.ax2_ex_dev_tamper_event),
    PANEL_TAMPER(AppResources.string.ax2_host_tamper_event),
    EMERGENCY_ALARM(AppResources.string.emergency_event),
    MEDICAL_ALARM(AppResources.string.medical_event),
    GAS_ALARM(AppResources.string.gas_event),
    FIRE_ALARM(AppResources.string.fire_event),
    PANEL_STATUS(AppResources.string.ax2_system_status_event),
    EXT_DEV_STATUS(AppResources.string.ax2_ex_dev_status_event),
    ZONE_STATUS(AppResources.string.ax2_detector_status_event),
    SMART_ALARM(AppResources.string.intelligent_alarm_event),
    /**
     * The trailing semicolon ends the constant list, so members can follow it.
     */
    ;
}
