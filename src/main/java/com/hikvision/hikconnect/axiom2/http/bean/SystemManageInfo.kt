/*
 * Gson model of the current system-management parameters. Its Manage block holds one value for
 * each capability in SystemManageCapResp.ManageCap.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

/**
 * 系统管理参数
 */

class SystemManageInfo: BaseResponseStatusResp() {
    /**
     * Maps the capitalized JSON key Manage onto this lower-case property.
     */
    @SerializedName("Manage")
    var manage: Manage? = null

    class Manage {
        var realtimeStatus: Boolean? = null
        var setterEnabled: Boolean? = null
        /**
         * SystemManageCapResp describes this same field with a RangeResp rather than a single
         * number.
         */
        var sysVolume: Int? = null
        var oneKeyLockEnabled: Boolean? = null
        var zonesfaultArming: Boolean? = null
        var systemfaultArming: Boolean? = null
        var mandatoryArmEnabled: Boolean? = null
        var faultMixedAutoArmEnabled: Boolean? = null
        var ipcDetectEnabled: Boolean? = null
        var wirelessSuperVision: Boolean? = null
        var autoUpgrade: Boolean? = null
        var batteryDetectionEnabled: Boolean? = null
        var disArmAndClearAlarmVoicePrompt: Boolean? = null
        var wordVoiceEnabled: Boolean? = null
        var disableHostKey: Boolean? = null
        var tamperLinkageAlarmEnabled: Boolean? = null
    }
}
