/*
 * Maps each integer trigger-event code to the string resource that labels it, with getResIdByValue
 * doing the reverse lookup from a code. Codes are grouped by numeric range: 20000–20002 for device
 * resets, 10000–10701 for device messages, and 11001–11030 for host and zone events. Several
 * constants share a label. For example, ALARM_TYPE_INFRARED and PIR_DETECTION both use
 * event_pir_detection, and KCALL and DOORBELL_CALL both use event_call. Because of this, a label
 * cannot be turned back into a single code, while every code maps to exactly one label.
 */
package com.hikvision.hikconnect.msg.page.linkage

import com.hikvision.hikconnect.R

/**
 * value is the numeric event code that lookups match against, and resId is the string resource
 * shown for it; every value in this enum is distinct, so a code identifies one constant.
 */
enum class TriggerEventType(val value: Int, val resId: Int) {

    /************************主机消息******************************************************/
    CENTRAL_DEVICE_RESET(20000, R.string.event_central_device_reset),
    EXECUTING_DEVICE_RESET(20001, R.string.event_executing_device_reset),
    CONDITION_DEVICE_RESET(20002, R.string.event_condition_device_reset),

    /************************报警器消息******************************************************/
    SWITCH_ON(10000, R.string.event_switch_on),
    OPEN_WHEN_DARK(10001,R.string.event_open_when_dark),
    SWITCH_OFF(10002, R.string.event_switch_off),

    /************************一键布撤防消息******************************************************/
    CLICK_BUTTON(10003,R.string.event_click_button),
    DOUBLE_CLICK_BUTTON(10004, R.string.event_double_click_button),
    LONG_PRESS_BUTTON(10005, R.string.event_long_press_button),

    /************************光照消息******************************************************/
    BRIGHTENING_DETECTED(10006,R.string.event_brightening_detected),
    DARKENING_DETECTED(10007, R.string.event_darkening_detected),

    /************************窗帘消息******************************************************/
    CURTAIN_OPEN(10100,R.string.event_curtain_open),
    CURTAIN_CLOSE(10101, R.string.event_curtain_close),
    CURTAIN_BLOCKED(10102, R.string.event_curtain_blocked),

    /************************防区消息******************************************************/
    ALARM_TYPE_REMOTECONTROL(10200,R.string.alarm_type_remotecontrol),
    BABY_CRYING(10201, R.string.event_baby_crying),
    DOOR_MAGNETIC_ALARM(10202, R.string.event_door_magnetic_alarm),
    SMOKE_ALARM(10203,R.string.event_smoke_alarm),
    COMBUSTIBLE_GAS_ALARM(10204,R.string.event_combustible_gas_alarm),
    WATER_ALARM(10205, R.string.event_water_alarm),
    EMERGENCY_BUTTON_ALARM(10206, R.string.event_emergency_button_alarm),
    /**
     * Shares its label with PIR_DETECTION (10600), so both codes display the same text.
     */
    ALARM_TYPE_INFRARED(10207, R.string.event_pir_detection),
    SHELTER_ALARM(10208, R.string.event_shelter_alarm),
    VIDEO_LOSS(10209, R.string.event_video_loss),

    CROSSING_LINE_DETECTION(10210,R.string.event_crossing_line_detection),
    REGIONAL_INVASION(10211, R.string.event_regional_invasion),

    ALARM_TYPE_FACE_DETECTION(10212,R.string.event_face_detection),
    SMART_DOORBELL_ALARM(10213,R.string.event_smart_doorbell_alarm),
    CURTAIN_ALARM(10214, R.string.event_curtain_alarm),
    SINGLE_DOOR_MAGNETIC_ALARM(10215, R.string.event_single_door_magnetic_alarm),
    CURTAIN_BROKEN_IN(10216, R.string.event_curtain_broken_in),
    CURTAIN_TOKEN_AWAY(10217, R.string.event_curtain_token_away),
    MAGNETIC_DOOR_OPEN(10218, R.string.event_magnetic_door_open),
    MAGNETIC_DOOR_CLOSE(10219, R.string.event_magnetic_door_close),
    MAGNETIC_DOOR_OPEN_PERIOD_TIME(10220, R.string.event_Magnetic_door_open_period_time),
    INFRARED_DETECTORS_PERIOD_TIME(10221, R.string.event_Infrared_detectors_period_time),
    IO_TRIGGERS(10222, R.string.event_io_triggers),
    MOTION_DETECTION(10223, R.string.event_motion_detection),
    ALARM_INPUT(10224, R.string.event_alarm_input),

    /************************传感器消息******************************************************/
    TEMPERATURE_TOO_HIGH(10300, R.string.event_temperature_too_high),
    TEMPERATURE_TOO_LOW(10301, R.string.event_temperature_too_low),
    HUMIDITY_TOO_HIGH(10302, R.string.event_humidity_too_high),
    HUMIDITY_TOO_LOW(10303, R.string.event_humidity_too_low),
    LIGHT_FORMALDEHYDE_POLLUTION(10304, R.string.event_light_formaldehyde_pollution),
    HEAVY_FORMALDEHYDE_POLLUTION(10305, R.string.event_heavy_formaldehyde_pollution),

    pm2_5_LIGHT_POLLUTION(10306, R.string.event_pm2_5_light_pollution),
    pm2_5_HEAVY_POLLUTION(10307, R.string.event_pm2_5_heavy_pollution),

    TOVC_LIGHT_POLLUTION(10308, R.string.event_tovc_light_pollution),
    TOVC_HEAVY_POLLUTION(10309, R.string.event_tovc_heavy_pollution),

    /************************门锁消息******************************************************/
    DOOR_LOCK_FINGERPRINT_OPENDOOR(10400, R.string.door_lock_fingerprint_opendoor),
    DOOR_LOCK_PASSWORD_OPENDOOR(10401, R.string.door_lock_password_opendoor),
    DOOR_LOCK_SWIPE_OPENDOOR(10402, R.string.door_lock_swipe_opendoor),
    DOOR_LOCK_CENTER_REMOTE_OPENDOOR(10403, R.string.door_lock_center_remote_opendoor),
    DOOR_LOCK_APP_REMOTE_OPENDOOR(10404, R.string.door_lock_app_remote_opendoor),
    DOOR_LOCK_KEY_OPENDOOR(10405, R.string.door_lock_key_opendoor),
    DOOR_LOCK_REMOTE_DEVICEOPENDOOR(10406, R.string.door_lock_remote_deviceopendoor),
    /**
     * Uses 10499, at the top of the 10400 block and apart from the 10400–10406 unlock-method
     * codes.
     */
    OPEN_DOOR(10499, R.string.event_open_door),

    /********************** 智能门铃 ****************************/
    DOORBELL_VIBRATION(10500, R.string.event_doorbell_vibration),

    /** 人体感应器*/
    PIR_DETECTION(10600, R.string.event_pir_detection),

    /** 情景面板*/
    SCENE_PANEL(10701, R.string.event_scene_panel),

    /********************** 防区 ****************************/
    HOST_TAMPERED_FAULT(11001, R.string.event_anti_broken_device),

    /** 主机转发 */
    HOSTMSG_STAY_ARMING(11002, R.string.event_home_guard),

    /**
     * Paired with HOSTMSG_STAY_ARMING (11002) just above; each of the two codes has its own label.
     */
    HOSTMSG_ARMING(11003, R.string.event_outside_protection),

    SUBSYSTEM_REMOVAL(11004, R.string.event_subsystem_removal),

    /** 子系统防区报警 */

    /** 即时防区*/
    SUBSYSTEM_IMMEDIATE_ZONE_ALARM(11005, R.string.event_immediate_zone_alarm),

    /** 24小时发声防区*/
    SUBSYSTEM_24H_SOUND_ZONE_ALARM(11006, R.string.event_24h_sound_zone_alarm),

    /** 延时防区*/
    SUBSYSTEM_DELAY_ZONE_ALARM(11007, R.string.event_delay_zone_alarm),

    /** 内部延时防区*/
    SUBSYSTEM_INTERNAL_DELAY_ZONE_ALARM(11008, R.string.event_internal_delay_zone_alarm),

    /** 火警防区*/
    SUBSYSTEM_FIRE_ZONE_ALARM(11009, R.string.event_fire_zone_alarm),

    /** 周界防区*/
    SUBSYSTEM_PERIMETER_DEFENSE_ZONE_ALARM(11010, R.string.event_perimeter_defense_zone_alarm),

    /** 24小时静音防区*/
    SUBSYSTEM_24H_SILENT_ZONE_ALARM(11011, R.string.event_24h_silent_zone_alarm),

    /** 24小时振动防区*/
    SUBSYSTEM_24H_VIBRATION_ZONE_ALARM(11012, R.string.event_24h_vibration_zone_alarm),

    /**
     * The SUBSYSTEM_ constants 11005–11014 and the ZONE_ constants 11021–11030 use the same labels
     * in the same order, so matching entries differ by 16: this 11013 pairs with
     * ZONE_DEFENSE_SENSOR_DISMANTLED at 11029.
     */
    SUBSYSTEM_DEFENSE_SENSOR_DISMANTLED(11013, R.string.event_defense_sensor_dismantled),

    /** 24小时辅助防区*/
    SUBSYSTEM_24H_AUXILIARY_ZONE_ALARM(11014, R.string.event_24h_auxiliary_zone_alarm),

    /**
     * 11015 and the next constant, 11016, form a pair: one marks a zone bypass and the other its
     * removal.
     */
    HOST_DEFEND_BYPASS(11015, R.string.event_zone_bypass),

    ZONE_ELIMINATE_BYPASSES(11016, R.string.event_zone_eliminate_bypasses),

    /** 子 URL高级防猫门 */
    EXCEPTION_OPEN_DOOR(11017, R.string.event_exception_open_door),

    /** 子 URL门铃 ---CALL*/
    KCALL(11018, R.string.event_call),

    /** 子 URL门铃 ---刷卡*/
    SWIPING_CARD(11019, R.string.event_swiping_card),

    /** 子 URL门铃 ---门铃呼叫(可视门铃)*/
    DOORBELL_CALL(11020, R.string.event_call),

    /** 门铃防区报警*/
    /** 即时防区*/
    ZONE_IMMEDIATE_ZONE_ALARM(11021, R.string.event_immediate_zone_alarm),

    /** 24小时发声防区*/
    ZONE_24H_SOUND_ZONE_ALARM(11022, R.string.event_24h_sound_zone_alarm),

    /** 延时防区*/
    ZONE_DELAY_ZONE_ALARM(11023, R.string.event_delay_zone_alarm),

    /** 内部延时防区*/
    ZONE_INTERNAL_DELAY_ZONE_ALARM(11024, R.string.event_internal_delay_zone_alarm),

    /** 火警防区*/
    ZONE_FIRE_ZONE_ALARM(11025, R.string.event_fire_zone_alarm),

    /** 周界防区*/
    ZONE_PERIMETER_DEFENSE_ZONE_ALARM(11026, R.string.event_perimeter_defense_zone_alarm),

    /** 24小时静音防区*/
    ZONE_24H_SILENT_ZONE_ALARM(11027, R.string.event_24h_silent_zone_alarm),

    /** 24小时振动防区*/
    ZONE_24H_VIBRATION_ZONE_ALARM(11028, R.string.event_24h_vibration_zone_alarm),

    /**
     * 11029 = 11013 + 16, which matches SUBSYSTEM_DEFENSE_SENSOR_DISMANTLED and carries the same
     * label.
     */
    ZONE_DEFENSE_SENSOR_DISMANTLED(11029, R.string.event_defense_sensor_dismantled),

    /** 24小时辅助防区*/
    ZONE_24H_AUXILIARY_ZONE_ALARM(11030, R.string.event_24h_auxiliary_zone_alarm);

    /**
     * The lookup lives in the companion, so callers holding only a raw code can resolve a label
     * without first building a constant.
     */
    companion object {
        /**
         * 根据枚举值获取字串id
         */
        fun getResIdByValue(value: Int): Int {
            // values() returns a fresh array on each call, and the loop scans every constant in
            // declaration order; since codes are unique, the first match is the only one, e.g.
            // 11021 returns event_immediate_zone_alarm.
            for (type in values()) {
                if (type.value == value) {
                    return type.resId
                }
            }

            // Unknown codes return 0, which is never a valid Android resource id, so callers must
            // check for 0 before passing the result to getString or similar.
            return 0
        }
    }
}
