/*
 * One page of card swipe history: total count, page size, page number and events.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace

data class SwapCardHistory(
    val total: Int?,
    val pageSize: Int?,
    val page: Int?,
    val historyList: MutableList<HistoryInfo>?
)
