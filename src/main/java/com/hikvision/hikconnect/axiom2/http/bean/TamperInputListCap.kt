/*
 * Describes tamper input capabilities: the maximum number of inputs, plus the allowed id range,
 * mode options and enabled options for an input.
 */
package com.hikvision.hikconnect.axiom2.http.bean

class TamperInputListCap {
    var maxInputNum:Int?=null
    var tamperInput:TamperInputCap?=null

    class TamperInputCap{
        var id:RangeResp?=null
        var mode:OptionListResp?=null
        var enabled:OptionBooleanListResp?=null
    }
}
