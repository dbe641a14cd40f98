/*
 * Holds the capability flags reported for one smoke detector type, plus its two option lists.
 * Every field is nullable and starts as null, so a capability stays null until something assigns
 * it.
 */
package com.hikvision.hikconnect.axiom2.http.bean

class SmokeTypeCap {
    //烟感类型
    var smokeType: String? = null
    //是否支持同检
    var simultaneousAlarmEnabled: OptionBooleanListResp? = null
    //是否支持寻测
    var findMeEnabled: OptionBooleanListResp? = null
    //是否不支持烟感旁路
    var isNotSupportByPass : Boolean? = null
    //是否支持信号测试
    var isSupportSignalTest : Boolean? = null
    //是否支持防区测试
    var isSupportZoneTest : Boolean? = null
    //是否支持二次确认
    var isSupportDoubleKnock : Boolean? = null
    //是否不支持关联防区配置
    var isNotSupportCrossZoneCfg : Boolean? = null
    //是否支持配置寻测
    var isSupportFindMe : Boolean? = null
    var isSupportEXDetect : Boolean? = null
}
