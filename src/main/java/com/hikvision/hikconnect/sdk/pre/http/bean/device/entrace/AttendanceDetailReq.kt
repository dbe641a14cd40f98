/*
 * Mutable parameters for a paged attendance detail query between a begin and end date.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace

data class AttendanceDetailReq(
    var beginDate: String?,
    var endDate: String?,
    var page: Int?,
    var pageSize: Int?
)
