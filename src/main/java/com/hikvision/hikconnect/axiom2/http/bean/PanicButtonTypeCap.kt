/*
 * Capabilities of one panic button type, each option read from JSON as a range, an option list or
 * a flag.
 */
package com.hikvision.hikconnect.axiom2.http.bean

class PanicButtonTypeCap {


    /**
     * 紧急按钮类型
     */
    var panicButtonType: String? = null

    /**
     * 防误触设置
     */
    var accidentalPressProtection: OptionListResp? = null

    /**
     * 巡检设置
     */
    var pollingOptionEnable: OptionBooleanListResp? = null

    /**
     * This flag and the Boolean? flags below stay null when the JSON lacks them, which is distinct
     * from false.
     */
    var isNotSupportByPass:Boolean? = null
    /**
     * 是否支持信号测试
     */
    var isSupportSignalTest:Boolean? = null

    /**
     * 是否支持防区测试
     */
    var isSupportZoneTest:Boolean? = null


    var isSupportDoubleKnock:Boolean? = null

    /**
     * 是否不支持交叉防区配置
     */
    var isNotSupportCrossZoneCfg:Boolean? = null


    var isSupportFindMe:Boolean? = null


    /**
     * 工作模式
     */
    var workMode: OptionListResp? = null


    /**
     * 支持联动的继电器
     */
    var supportAssociatedRelay:RangeResp? = null
}
