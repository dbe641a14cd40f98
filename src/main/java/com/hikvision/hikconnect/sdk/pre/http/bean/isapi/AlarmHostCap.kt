/*
 * Alarm host capability response; the JSON object SecurityCPCap is read into a nested class of
 * counts and support flags.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.isapi

import com.google.gson.annotations.SerializedName

class AlarmHostCap : BaseResponseStatusResp() {
    @SerializedName("SecurityCPCap")
    var securityCPCap: SecurityCPCap? = null

    /**
     * Every field is nullable and starts null, so a key the device omits stays null, keeping "not
     * reported" apart from zero or false.
     */
    class SecurityCPCap {
        var partitionNum: Int? = null
        var localZoneNum: Int? = null
        var extendZoneNum: Int? = null
        var wirelessZoneNum: Int? = null
        var localRelayNum: Int? = null
        var extendRelayNum: Int? = null
        var wirelessRelayNum: Int? = null
        var repeater: Int? = null
        var sirenNum: Int? = null
        var userNum: Int? = null
        /**
         * The upper-case field name is used as the key unchanged.
         */
        var ARCNum: Int? = null
        var phoneNum: Int? = null
        var outputModNum: Int? = null
        var cardNum: Int? = null
        var keypadNum: Int? = null
        var isSptLogSearch: Boolean? = null
        var isSptConfiguration: Boolean? = null
        var isSptControl: Boolean? = null
        var isSptStatus: Boolean? = null
        var isSptPaceTest: Boolean? = null
        var isSptStandardCfg: Boolean? = null
        var isSptOneKeyAlarm: Boolean? = null
    }
}
