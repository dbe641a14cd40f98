/*
 * Describes what a card reader supports, parsed from JSON in which the reader block sits under the
 * key "CardReaderCap". Each option is a nullable list, range or flag, so an option missing from
 * the response stays null.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

/**
 *<p>
 * 刷卡器能力
 *</p>
 */
class CardReaderCapResp : BaseResponseStatusResp() {
    @SerializedName("CardReaderCap")
    var cardReaderCap: CardReaderCap? = null

    /**
     * Unlike CardReaderInfo.CardReader, buzzerEnabled and related are strings here rather than
     * booleans.
     */
    class CardReaderCap {
        // 是否支持信号测试
        var isSupportSignalTest: Boolean? = null

        // 指示灯
        var LEDEnabled: OptionBooleanListResp? = null

        // 蜂鸣器
        var buzzerEnabled: String? = null

        // 心跳间隔
        var heartBeatInterval: OptionNumberListResp? = null

        // ID
        var id: RangeResp? = null

        // 设备名称
        var name: RangeResp? = null

        // 读卡间隔
        var checkTime: RangeResp? = null

        var related: String? = null

        var method: OptionListResp? = null

        // 序列号
        var seq: RangeResp? = null

        // 子系统
        var subSystem: RangeResp? = null

        // 子系统号
        var subSystemNo: RangeResp? = null

        // 设备是否支持查找
        var isSupportFindMe: Boolean? = null
    }
}
