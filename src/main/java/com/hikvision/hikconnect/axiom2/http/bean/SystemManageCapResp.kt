/*
 * Gson model of the system-management capability response. Its ManageCap block mirrors
 * SystemManageInfo.Manage field by field.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

/**
 * 系统管理参数能力
 */

class SystemManageCapResp : BaseResponseStatusResp() {
    /**
     * Maps the capitalized JSON key ManageCap onto this lower-case property.
     */
    @SerializedName("ManageCap")
    var manageCap: ManageCap? = null

    /**
     * Field types differ from Manage: options come as OptionBooleanListResp and volume as
     * RangeResp, while plain Booleans say whether a setting is reported.
     */
    class ManageCap {
        var realtimeStatus: Boolean? = null
        var setterEnabled: Boolean? = null
        var sysVolume: RangeResp? = null
        var oneKeyLockEnabled: OptionBooleanListResp? = null
        var zonesfaultArming: Boolean? = null
        var systemfaultArming: Boolean? = null
        var mandatoryArmEnabled: OptionBooleanListResp? = null
        var faultMixedAutoArmEnabled: OptionBooleanListResp? = null
        var ipcDetectEnabled: Boolean? = null
        var wirelessSuperVision: Boolean? = null
        var autoUpgrade: Boolean? = null
        var batteryDetectionEnabled: Boolean? = null
        var disArmAndClearAlarmVoicePrompt: Boolean? = null
        var wordVoiceEnabled: Boolean? = null
        var disableHostKey: Boolean? = null
        var tamperLinkageAlarmEnabled: OptionBooleanListResp? = null
    }
}
