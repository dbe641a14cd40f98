/*
 * One page of attendance details, with total count, page size, page number and entries.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace

data class AttendanceDetailList(
    val total: Int?,
    val pageSize: Int?,
    val page: Int?,
    val attendanceDetail: MutableList<AttendanceDetail>?
)
