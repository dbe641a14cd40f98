/*
 * Asks for the subscription status of several channels on one device.
 */
package com.hikvision.hikconnect.thermometry.entity.http

data class AlarmSubscribeStatusReq(
    val deviceSerial: String?, // 设备序列号
    val channelNo: List<Int>? // 通道号
)
