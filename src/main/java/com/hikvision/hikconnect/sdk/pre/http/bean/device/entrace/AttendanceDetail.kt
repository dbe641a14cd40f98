/*
 * One date's attendance record with its per-period results; both fields may be null.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace

data class AttendanceDetail(
    val date: String?,
    val periodResult: MutableList<PeriodInfo>?
)
