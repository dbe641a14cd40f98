/*
 * Holds one nullable enable flag per push category and builds them from a list of PushItemInfo.
 * generateReq starts from an instance with every flag null. It then walks the list and writes each
 * item's enabled value into the field chosen by its pushType, so categories missing from the list
 * stay null.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.hikvision.hikconnect.axiom2.setting.communication.push.model.PushItemInfo
import com.hikvision.hikconnect.axiom2.setting.communication.push.model.PushItemTypeEnum

/**
 * Description
 *      生成推送信息
 */
open class CommonMessageSend {
    /**
     * A null flag means no value was assigned. generateReq assigns a flag only when the list holds
     * an item of its type.
     */
    var intelligentAlarmEnable: Boolean? = null//智能告警
    var detectorStatusEventEnabled: Boolean? = null//防区状态
    var exDevStatusEventEnabled: Boolean? = null //外接设备掉线

    var hostStatusEventEnabled: Boolean? = null//主机状态
    var fireEventEnabled: Boolean? = null//火警
    var gasEventEnabled: Boolean? = null//气警
    var medicalEventEnabled: Boolean? = null//医疗
    var emergencyEventEnabled: Boolean? = null//紧急呼叫
    var hostTamperEventEnabled: Boolean? = null //可信主机篡改报警
    var exDevTamperEventEnabled: Boolean? = null //拓展模块被篡改

    var operateEventEnabled: Boolean? = null //用户操作
    var systemStatusEnabled: Boolean? = null //系统事件

    //SOS
    var lifeSecurityEnabled: Boolean? = null

    var alarmTamperEnabled: Boolean? = null // IPC被篡改信息按钮
    var zoneAlarmTamperEnabled: Boolean? = null // 防区被撬消息按钮

    companion object {

        /**
         * 根据报警类型生成推送配置
         */
        @JvmStatic
        fun generateReq(list: List<PushItemInfo>): CommonMessageSend {
            return CommonMessageSend().apply {
                for (item in list) {
                    val state = item.enabled
                    // Items without a pushType are skipped. continue works inside apply because
                    // apply is inline, so it resumes the for loop.
                    val type = item.pushType ?: continue
                    // Enum values without a branch fall to the empty else and change nothing.
                    // Duplicate types overwrite each other: for [FIRE_ALARM true, FIRE_ALARM
                    // false] the loop leaves fireEventEnabled false, because the last item wins.
                    when (type) {
                        PushItemTypeEnum.SMART_ALARM -> intelligentAlarmEnable = state //智能报警
                        PushItemTypeEnum.ZONE_STATUS -> detectorStatusEventEnabled = state//防区状态
                        PushItemTypeEnum.EXT_DEV_STATUS -> exDevStatusEventEnabled = state//外接设备掉线
                        PushItemTypeEnum.PANEL_STATUS -> hostStatusEventEnabled = state//主机状态
                        PushItemTypeEnum.FIRE_ALARM -> fireEventEnabled = state//火警
                        PushItemTypeEnum.GAS_ALARM -> gasEventEnabled = state//气警
                        PushItemTypeEnum.MEDICAL_ALARM -> medicalEventEnabled = state//医疗
                        PushItemTypeEnum.EMERGENCY_ALARM -> emergencyEventEnabled = state//紧急呼救

                        PushItemTypeEnum.PANEL_TAMPER -> hostTamperEventEnabled = state//可信主机篡改报警
                        PushItemTypeEnum.EXT_DEVICE_TAMPER -> exDevTamperEventEnabled = state//拓展模块被篡改

                        PushItemTypeEnum.PANEL_OPERATION -> operateEventEnabled = state//用户操作
                        PushItemTypeEnum.SYSTEM_STATUS -> systemStatusEnabled = state//系统事件

                        PushItemTypeEnum.LIFE_SECURITY -> lifeSecurityEnabled = state//SOS

                        PushItemTypeEnum.ZONE_ALARM_TAMPER -> zoneAlarmTamperEnabled = state//防区被撬信息

                        else -> {
                        }
                    }
                }
            }
        }
    }

}
