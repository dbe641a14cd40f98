/*
 * All fields are mutable and nullable, so they can be filled or changed after construction.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace

data class AttendanceSwapCardReq(//刷卡记录查询类
    var beginTime: String?,//开始时间
    var endTime: String?,//结束时间
    var page: Int?,
    var pageSize: Int?//每页记录数
)
