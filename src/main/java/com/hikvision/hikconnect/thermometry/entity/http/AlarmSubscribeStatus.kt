/*
 * Holds the alarm subscription state returned per channel. Properties are mutable vars so a
 * deserializer can fill them.
 */
package com.hikvision.hikconnect.thermometry.entity.http

import com.hikvision.hikconnect.thermometry.entity.NoArgConstructor

@NoArgConstructor
data class AlarmSubscribeStatus(
    var subscribeList: List<Subscribe>?

) {

    /**
     * One channel's state: whether device alarms are received, and which alarm types are
     * subscribed.
     */
    @NoArgConstructor
    data class Subscribe(
        var channelNo: Int, // 通道号
        var isReceiveDeviceAlarm: Boolean, // 是否接收设备告警
        var subscribedAlarmType: List<AlarmType>? // 订阅告警类型
    )
}
