/*
 * Request body that lists, for one channel of one device, which alarm types to subscribe, one
 * Subscribe entry per type.
 */
package com.hikvision.hikconnect.thermometry.entity.http

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AlarmSubscribeReq(
    val deviceSerial: String?, // 设备序列号
    val channelNo: Int, // 通道号
    val subscribeList: List<Subscribe>? // 订阅列表
) {

    /**
     * Each entry pairs an alarm type with its flag, which Gson's Expose annotation marks not to
     * serialize.
     */
    data class Subscribe(
        val alarmType: AlarmType?, // 告警类型
        @Expose(serialize = false)
        @get:SerializedName("isSubscribe")
        val isSubscribe: Boolean // 是否订阅
    )

}
