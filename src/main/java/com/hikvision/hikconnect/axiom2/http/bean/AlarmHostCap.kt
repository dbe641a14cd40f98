/*
 * Holds the panel capability reply as parsed by Gson. The securityCPCap field maps to the
 * "SecurityCPCap" key, and every other field maps by its own name. All fields are nullable with
 * null defaults, so a key the device leaves out stays null rather than zero or false.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

class AlarmHostCap : BaseResponseStatusResp() {
    /**
     * Gson needs this because the JSON key starts with a capital, unlike the property.
     */
    @SerializedName("SecurityCPCap")
    var securityCPCap: SecurityCPCap? = null

    /**
     * Has no annotations, so each JSON key must match a property name exactly, including ARCNum
     * and the isSpt prefixes.
     */
    class SecurityCPCap {
        var keypadModel: OptionListResp? = null
        var detectorModel: OptionListResp? = null
        var sirenModel: OptionListResp? = null
        var outputModuleModel: OptionListResp? = null
        var repeaterModel: OptionListResp? = null
        var remoteCtrlModel: OptionListResp? = null
        var cardReaderModel: OptionListResp? = null

        /**
         * Counts stay null when the device omits them, which is not the same as reporting 0.
         */
        var keypadNum: Int? = null
        var localZoneNum: Int? = null  // 有线防区数量
        var extendZoneNum: Int? = null  // 扩展有线防区数量
        var wirelessZoneNum: Int? = null  // 无线防区数量
        var partitionNum: Int? = null
        var userNum: Int? = null
        var sirenNum: Int? = null
        var phoneNum: Int? = null
        var localRelayNum: Int? = null
        var extendRelayNum: Int? = null
        var wirelessRelayNum: Int? = null
        var ARCNum: Int? = null
        var cardReaderNum: Int? = null
        var repeater: Int? = null
        var outputModNum: Int? = null
        var remoteCtrlNum: Int? = null
        var cardNum: Int? = null
        var protocolOptimizationVersion: String? = null
        /**
         * The isSpt flags are tri-state: true, false, or null when the device omits them.
         */
        var isSptLogSearch: Boolean? = null
        var isSptStandardCfg: Boolean? = null
        var isSptConfiguration: Boolean? = null
        var isSptSirenInfo: Boolean? = null
        var isSptZoneInfo: Boolean? = null
        var isSptStatus: Boolean? = null
        var isSptControl: Boolean? = null
        var isSptOneKeyAlarm: Boolean? = null
        var isSptPaceTest: Boolean? = null
        var isSptLocalUser: Boolean? = null
    }
}
