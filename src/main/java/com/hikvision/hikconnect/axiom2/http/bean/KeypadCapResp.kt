/*
 * Parses the keypad capability set found under "KeypadCap", beside the inherited status fields.
 * Most settings come as a RangeResp, an option list, a numeric option list or a boolean option
 * list, which bound the values a keypad may take. A few come as plain strings instead. KeypadInfo
 * holds the matching actual values, mostly as Int, Boolean or String, so the two classes are read
 * side by side. The LED schedule capability is a SetLEDCFG with one TimeSegment template rather
 * than a list.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

/**
 *@Description 键盘能力集返回信息
 */


class KeypadCapResp : BaseResponseStatusResp() {
    @SerializedName(value = "KeypadCap")
    var keypadCap: KeypadCap? = null

    class KeypadCap {
        /**
         * 键盘编号
         */
        var id: RangeResp? = null


        /**
         * 键盘名称
         */
        var name: RangeResp? = null


        /**
         *  检测时间
         */
        var checkTime: RangeResp? = null

        /**
         * 键盘状态
         */
        var related: String? = null

        /**
         * 心跳间隔
         */
        var heartBeatInterval: OptionNumberListResp? = null

        /**
         * 键盘属性
         */
        var keypadAttrib: OptionListResp? = null

        /**
         * Option list for the key "method"; the name stays as it is because it is the JSON key.
         */
        var method: OptionListResp? = null

        /**
         * 分区编号
         */
        var subSystemNo: RangeResp? = null
        /**
         * A second partition range beside subSystemNo; the two are separate keys, and KeypadInfo
         * sends partitions as an Int list under subSystem.
         */
        var subSystem: RangeResp? = null

        /**
         * 键盘设备编号
         */
        var seq: RangeResp? = null

        /**
         * 刷卡使能
         */
        var swipingCardEnabled: String? = null

        /**
         * 报警语音提示
         */
        var alarmVoicePromptEnabled: OptionBooleanListResp? = null

        /**
         * 蜂鸣器
         */
        var buzzerEnabled: String? = null

        /**
         * 无密码布撤防
         */
        var armWithoutKeyPasswordEnabled: OptionBooleanListResp? = null

        /**
         * 按键布撤防
         */
        var armByKeyEnabled: String? = null

        /**
         * 医疗报警静音
         */
        var muteMedicalAlarmEnabled: OptionBooleanListResp? = null

        /**
         * The type is this class's nested SetLEDCFG, and the JSON key is "SetLEDCFG".
         */
        @SerializedName("SetLEDCFG")
        var setLEDCFG: SetLEDCFG? = null

        /**
         * Nullable Boolean; null means the key was absent from the response, which differs from an
         * explicit false.
         */
        var isSupportFindMe: Boolean? = null

        var isSupportSignalTest: Boolean? = null
    }

    class SetLEDCFG {
        var maxSize: Int? = null
        var TimeSegment: TimeSegment? = null
    }

    class TimeSegment {
        var id: RangeResp? = null
        var enabled: String? = null
        var beginTime: String? = null
        var endTime: String? = null
    }
}
