/*
 * A system management capability response that adds a ManageCap object, read from the ManageCap
 * key, to BaseResponseStatusResp. Most fields are Boolean flags; oneKeyLockEnabled and
 * tamperLinkageAlarmEnabled are option lists, and sysVolume is a range.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.isapi

import com.google.gson.annotations.SerializedName
import com.hikvision.hikconnect.axiom2.http.bean.OptionBooleanListResp
import com.hikvision.hikconnect.axiom2.http.bean.RangeResp

class SystemManageCapResp : BaseResponseStatusResp() {

    @SerializedName("ManageCap")
    var manageCap: ManageCap? = null

    class ManageCap {
        /**
         * These fields have no SerializedName, so Gson matches their exact names, lowercase
         * letters included, and leaves any missing key null.
         */
        var systemfaultArming: Boolean? = null
        var zonesfaultArming: Boolean? = null
        var ipcDetectEnabled: Boolean? = null
        var oneKeyLockEnabled: OptionBooleanListResp? = null
        var tamperLinkageAlarmEnabled: OptionBooleanListResp? = null
        var batteryDetectionEnabled: Boolean? = null
        var sysVolume: RangeResp? = null

        var autoUpgrade: Boolean? = null
        var setterEnabled: Boolean? = null
        var disableHostKey: Boolean? = null
        var realtimeStatus: Boolean? = null
        var wordVoiceEnabled: Boolean? = null
        var disArmAndClearAlarmVoicePrompt: Boolean? = null
        var wirelessSuperVision: Boolean? = null
    }
}
