package com.hikvision.hikconnect.axiom2.http.bean

/**
 * <p>
 * 探测器可设置参数
 * </p>
 */
open class BaseDetectorCap {

    /**
     * 防区号
     */
    var zoneNo: OptionListResp? = null

    // 是否支持LED指示灯
    var LEDEnabled: OptionBooleanListResp? = null

    //LED显示持续时间
    var LEDLatchTime: RangeResp? = null

    // 是否支持查找
    var findMeEnabled: OptionBooleanListResp? = null

    //心跳间隔
    var heartBeatInterval: OptionNumberListResp? = null

    //灵敏度
    var sensitivityLevel: OptionListResp? = null

    // 玻璃破碎灵敏度
    var glassBreakSensitivityLevel: OptionListResp? = null

    /*支持探测器防区类型*/
    var supportZoneType: OptionListResp? = null

    // 是否支持信号测试
    var isSupportSignalTest: Boolean? = null

    //探测器是否支持防区测试
    var isSupportZoneTest: Boolean? = null

    //不支持联动防区配置
    var isNotSupportCrossZoneCfg: Boolean? = null

    //是否是全防防区
    var alwaysActiveEnabled: OptionBooleanListResp? = null

    //设备是否支持查找
    var isSupportFindMe : Boolean? = null

    // 设备不支持设置警笛启动延时
    var isNotSupportSirenDelayTime: Boolean? = null

}
