/*
 * Capability set for a magnet-and-shock detector, extending BaseDetectorCap with tilt, shock and
 * magnetic options. Each setting is an allowed-values list, whether boolean, numeric or string,
 * rather than a single value.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

class MagnetShockCap:BaseDetectorCap() {
    /**
     * 倾斜检测使能
     */
    var tiltDetectionEnabled: OptionBooleanListResp? = null

    /**
     * 倾斜角度
     */
    var tiltAngle: OptionNumberListResp? = null

    /**
     * 振动检测使能
     */
    var shockDetectionEnabled: OptionBooleanListResp? = null

    /**
     * 振动检测级别
     */
    var shockSensitivityLevel: OptionListResp? = null

    /**
     * 磁感应检测使能
     */
    var magneticEnabled: OptionBooleanListResp? = null

    /**
     * 同一时间重复触发报警时间间隔(s)
     */
    var sameTriggeredTimeInterval: OptionNumberListResp? = null

    /**
     * 振动、磁感应触发逻辑
     */
    var alarmLogic: OptionListResp? = null

    /**
     * 输入列表
     */
    @SerializedName(value = "InputList")
    var inputList: InputList? = null

    /**
     * Describes inputs with one InputCap template under "Input" rather than a list. maxInputNum
     * gives the number of inputs allowed.
     */
    class InputList {
        @SerializedName(value = "Input")
        var input: InputCap? = null
        var maxInputNum: Int? = null
    }
}
