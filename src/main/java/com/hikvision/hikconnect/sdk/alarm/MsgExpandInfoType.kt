/*
 * Holds the labels for message extension fields, with one nested enum per message kind. Each
 * constant pairs a field code with a string resource. Codes are unique within an enum but repeat
 * across enums, so a code only has meaning together with its enum. No lookup method is declared
 * here. Several enums reuse the event_type and axiom_user resources for their EVT_TYPE and
 * USER_NAME entries.
 */
package com.hikvision.hikconnect.sdk.alarm

/**
 * desc :   消息扩展信息.
 */
class MsgExpandInfoType {

    /**
     * 超脑报警
     */
    enum class MSG_SUPER_BRAIN(var type: Int,
                               var resId: Int) {
        /**
         * In these enums type and resId are var, so assigning either one changes that constant for
         * every reader in the process.
         */
        MSG_SUPER_BRAIN_SUSPECT(1, com.hikvision.hikconnect.R.string.suspect_person),
        MSG_SUPER_BRAIN_SIMILARITY(2, com.hikvision.hikconnect.R.string.suspect_relative)
    }

    /**
     * 防区
     */
    enum class MSG_ZONE constructor(var type: Int,
                                    var resId: Int) {
        /**
         * 防区
         */
        ZONE(1, com.hikvision.hikconnect.R.string.host_defend_area),
        /**
         * 防区, 用户, ...
         */
        USER_NAME(2, com.hikvision.hikconnect.R.string.axiom_user),
        /**
         * 探测器
         */
        INPUT(3, com.hikvision.hikconnect.R.string.detetor),
        /**
         * 防区, 用户, 事件类型, ...
         */
        EVT_TYPE(4, com.hikvision.hikconnect.R.string.event_type),
        /**
         * Code 5 is the highest zone code and carries the magnetic external contact type label.
         */
        MODE(5, com.hikvision.hikconnect.R.string.magnetic_external_contact_type);
    }

    /**
     * 子系统
     */
    enum class MSG_SUB_SYSTEM constructor(var type: Int,
                                          var resId: Int) {
        /**
         * 子系统
         */
        AREA(1, com.hikvision.hikconnect.R.string.host_sub_system),
        /**
         * 子系统, 事件类型
         */
        EVT_TYPE(2, com.hikvision.hikconnect.R.string.event_type),
        /**
         * 子系统, 事件类型, 用户
         */
        USER_NAME(3, com.hikvision.hikconnect.R.string.axiom_user);
    }

    /**
     * Codes here start at 18 rather than 1. MSG_WIRELESS_DEVICE.EXT_DEVICE also uses 19, so a bare
     * 19 does not say which of the two it is.
     */
    enum class MSG_CHANNEL_ALARM constructor(var type: Int,
                                             var resId: Int) {
        /**
         * 摄像机名称
         */
        CAMERA_NAME(18, com.hikvision.hikconnect.R.string.kCamera),
        /**
         * 摄像机名称, 事件类型
         */
        EVT_TYPE(19, com.hikvision.hikconnect.R.string.event_type);
    }

    /**
     * 目标检测动检报警消息扩展
     */
    enum class MSG_TARGET_TYPE constructor(var type: Int,
                                           var resId: Int) {
        /**
         * Code 1 is the only code defined, labelled with the target type string.
         */
        TYPE(1, com.hikvision.hikconnect.R.string.target_type);
    }

    /**
     * 无线设备
     */
    enum class MSG_WIRELESS_DEVICE constructor(var type: Int,
                                               var resId: Int) {
        /**
         * 扩展设备
         */
        EXT_DEVICE(19, com.hikvision.hikconnect.R.string.expand_device),
        /**
         * 扩展设备, 用户
         */
        USER_NAME(20, com.hikvision.hikconnect.R.string.axiom_user),
        /**
         * 扩展设备, 用户, 事件类型
         */
        EVT_TYPE(21, com.hikvision.hikconnect.R.string.event_type);
    }

    /**
     * 热成像
     */
    enum class MSG_THERMAL_IMAGE constructor(var type: Int,
                                             var resId: Int) {
        /**
         * Codes 1 to 5 run in order: channel, scene, preset, rule and temperature.
         */
        CHANNEL(1, com.hikvision.hikconnect.R.string.heat_image_channel),
        SCENES(2, com.hikvision.hikconnect.R.string.heat_image_sence),
        /**
         * 预置点
         */
        PREID(3, com.hikvision.hikconnect.R.string.heat_image_preid),
        RULES(4, com.hikvision.hikconnect.R.string.heat_image_rules),
        /**
         * 配置的温度值
         */
        TEMPERATURE(5, com.hikvision.hikconnect.R.string.heat_image_temperature);
    }

    /**
     * 硬盘
     */
    enum class MSG_DISK_NO constructor(var type: Int,
                                       var resId: Int) {
        /**
         * As with the plate and target type enums, disk info defines only code 1.
         */
        DISK(1, com.hikvision.hikconnect.R.string.msg_expand_disk_key);
    }

    /**
     * 车牌
     */
    enum class MSG_LINCE_PLATE constructor(var type: Int,
                                           var resId: Int) {
        PLATE(1, com.hikvision.hikconnect.R.string.msg_expand_plate_key);
    }

    /**
     * 报警接收中心/SIM卡
     */
    enum class MSG_ALARM_CENTER_NO constructor(var type: Int,
                                               var resId: Int) {
        /**
         * 报警接收中心
         */
        ALARM_RECEIVER_CENTER(1, com.hikvision.hikconnect.R.string.alarm_receiver_center),
        /**
         * Sim卡
         */
        SIM_CARD(2, com.hikvision.hikconnect.R.string.sim_card),
        /**
         * 报警接收中心, 事件类型
         */
        EVT_TYPE(3, com.hikvision.hikconnect.R.string.event_type);
    }

    /**
     * 智能识别
     */
    enum class MSG_FACE_RECOGNITION_IPC constructor(var type: Int,
                                                    var resId: Int) {
        /**
         * 人脸ID
         */
        FACE_ID(1, com.hikvision.hikconnect.R.string.face_id);
    }

    /**
     * 智能识别
     */
    enum class MSG_FACE_RECOGNITION_NVR constructor(var type: Int, var resId: Int) {
        /**
         * Has the same code and resource as MSG_FACE_RECOGNITION_IPC.FACE_ID, but the two
         * constants belong to different enum types, so they never compare equal even though their
         * values match.
         */
        FACE_ID(1, com.hikvision.hikconnect.R.string.face_id)
    }
}
