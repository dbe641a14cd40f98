/*
 * Holds one card reader's current settings and state, parsed from JSON in which the reader block
 * sits under the key "CardReader".
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

/**
 *<p>
 * 刷卡器信息
 * </p>
 */
class CardReaderInfo : BaseResponseStatusResp() {

    @SerializedName("CardReader")
    var cardReader:CardReader? = null

    class CardReader {
        var seq: String? = null //设备序列号
        var LEDEnabled: Boolean? = null     // 指示灯
        var related: Boolean? = null
        var status: String? = null // 当前状态
        var id: Int? = null	//ID
        var buzzerEnabled: Boolean? = null     // 蜂鸣器
        var name: String? = null	//设备名称
        var subSystem: List<Int>? =null	 //子系统
        var checkTime: Int? = null	//	读卡间隔
        var heartBeatInterval: Int? = null	//心跳间隔
        /**
         * Stays null when the response omits this key, so code using the list must handle null as
         * well as an empty list.
         */
        var supportLinkageSubSystemList: List<Int>? = null
    }

}
