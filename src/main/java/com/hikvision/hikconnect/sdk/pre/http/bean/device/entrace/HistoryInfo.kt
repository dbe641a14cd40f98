/*
 * One card swipe event with device serial, device name and time, all nullable.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace

data class HistoryInfo(
    val deviceSerail: String?,
    val deviceName: String?,
    val eventTime: String?//刷卡时间
)
