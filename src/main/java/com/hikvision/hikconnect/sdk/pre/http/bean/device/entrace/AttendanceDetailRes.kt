package com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespSaaS

/**
 * A page of an employee's attendance results.
 */
class AttendanceDetailRes : BaseRespSaaS() {
    var data: AttendanceDetailList? = null
}
