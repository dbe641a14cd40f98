/*
 * Holds system-management settings exchanged as JSON through Gson, with every setting nested under
 * one "Manage" object inside a class that extends BaseResponseStatusResp. Each setting is
 * nullable, so a key missing from parsed JSON stays null rather than becoming false or zero, and
 * callers must check for null before use.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.isapi

import com.google.gson.annotations.SerializedName

/**
 * @Description: 系统管理信息
 */
class SystemManageInfo : BaseResponseStatusResp() {

    /**
     * The annotation binds this property to the JSON key "Manage"; a name given there takes
     * precedence over any field naming policy.
     */
    @SerializedName("Manage")
    var manage: Manage? = null

    class Manage {
        var setterEnabled: Boolean? = null

        var disArmAndClearAlarmVoicePrompt: Boolean? = null

        var wordVoiceEnabled: Boolean? = null

        /**
         * 一键锁定
         */
        var oneKeyLockEnabled: Boolean? = null


        var realtimeStatus: Boolean? = null

        var wirelessSuperVision: Boolean? = null


        var disableHostKey: Boolean? = null

        /**
         * 非必传项，系统故障告警
         */
        var systemfaultArming: Boolean? = null

        /**
         * 非必传项，防区故障告警
         */
        var zonesfaultArming: Boolean? = null

        /**
         * IPC Alarm Linkage配置结点
         */
        var ipcDetectEnabled: Boolean? = null

        /**
         * 系统音量
         */
        var sysVolume: Int? = null

        var tamperLinkageAlarmEnabled : Boolean? = null


        var autoUpgrade: Boolean? = null

        /**
         * 布防时检测电池异常
         */
        var batteryDetectionEnabled: Boolean? = null
    }
}
