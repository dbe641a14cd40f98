/*
 * Capability description of an output module type. The three support flags default to false when
 * the JSON omits them.
 */
package com.hikvision.hikconnect.axiom2.http.bean

class OutputModuleTypeCap {
    var moduleType: String? = null
    var voltProtectEnable:OptionBooleanListResp? = null
    var currentProtectEnable:OptionBooleanListResp? = null
    //防拆输入接口
    var tamperInputList: TamperInputListCap? = null
    var isSupportSignalTest = false
    var isSupportZoneTest = false
    var isSupportFindMe = false
}
