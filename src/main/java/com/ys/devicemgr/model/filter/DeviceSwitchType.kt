/*
 * Maps each device switch kind to the numeric configuration ID it is stored under, and turns an ID
 * back into its constant through the companion lookup.
 */
package com.ys.devicemgr.model.filter

/**
 * <p/>
 * 设备开关类型对应配置的ID
 */
enum class DeviceSwitchType(val id: Int) {
     ALARM_TONE(1),

    /**
     * 视频流自适应
     */
     STREAM_ADAPTIVE(2),

    /**
     *     摄像机补光灯开关
     */
     LIGHT(3),

    /**
     * 智能分析开关
     */
     INTELLIGENT_ANALYSIS(4),

    /**
     * 上传日志
     */
     LOG_UPLOAD(5),

    /**
     * 防区布撤防模式选择
     */
     DEFENCE_PLAN(6),

    /**
     *     摄像机隐私开关
     */
     PRIVACY(7),

    /**
     * 声源定位
     */
     SOUND_LOCALIZATION(8),

    /**
     * 巡航计划
     */
     CRUISE(9),

    /**
     * 红外灯开关
     */
     INFRARED_LIGHT(10),

    /**
     *     WiFi开关
     */
     WIFI(11),

    /**
     *     wifi营销的开关
     */
     WIFI_MARKETING(12),

    /**
     *     摄像机无线 智能补光灯开关 和 强光抑制开关
     */
     WIFI_LIGHT(13),

    /**
     * 电量管理
     */
     PLUG(14),

    /**
     *     省电配置模式
     */
     SLEEP(21),

    /**
     * 声音
     */
     SOUND(22),

    /**
     * 宝宝关爱
     */
     BABY_CARE(23),

    /**
     * logo
     */
     LOGO(24),

    /**
     *    移动侦测辅助、跟踪 开关
     */
     MOBILE_TRACKING(25),

    /**
     * 休眠
     */
     DORMANCY(32),

     /**
      * IDs are neither contiguous nor in declaration order: TRACKING's 650 sits between 32 and 37,
      * and the last three are 305, 301, 303. Always use id, never ordinal, as the configuration
      * value.
      */
     TRACKING(650),

    /**
     * 设备报警提醒设置
     */
     ALARM_REMIND_MODE(37),

    /**
     * 联动灯光
     */
     LIGHT_LINKAGE(305),

    /**
     * 联动灯闪烁
     */
     LIGHT_FLASH(301),

    /**
     * 报警灯
     */
     ALARM_LIGHT(303);

    companion object {
         //根据开关ID获取开关类型，找不到时返回null
        fun getSwitchType(id: Int): DeviceSwitchType? {
            // Linear scan over a fresh values() array, returning the first constant whose id
            // matches. For example, 305 gives LIGHT_LINKAGE, while 15 matches nothing.
            for (switchType in DeviceSwitchType.values()) {
                if (switchType.id == id) {
                    return switchType
                }
            }
            // Unknown IDs, such as 15 or any negative number, give null, so callers must handle a
            // missing type.
            return null
        }
    }
}
