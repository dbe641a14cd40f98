/*
 * Capabilities of a wireless glass break detector: the trigger count range, the sensitivity on/off
 * options, and an input list giving per-input capability and a maximum input count.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

class WirelessGlassBreakCap : BaseDetectorCap() {
    var triggerNumLimited: RangeResp? = null
    var glassBreakSensitivityEnabled: OptionBooleanListResp? = null

    @SerializedName("InputList")
    var inputList: InputList? = null

    class InputList {
        @SerializedName("Input")
        var input: InputCap? = null
        var maxInputNum: Int? = null
    }

}
