package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespSaaS

/**
 * The attendance systems the account is an employee of, with its rights there.
 */
class AttendanceEmployeeAuthResp : BaseRespSaaS() {

    val data: List<AttendanceEmployee>? = null

    class AttendanceEmployee {
        /** 0: administrator of the system */
        var employeeType = 0
        var employeeId: String? = null
        var systemId: String = ""
        var systemName: String? = null
        /** 1: the system is in service */
        var systemStatus = 0
        var avatar: String? = null
        var email: String? = null
        var phone: String? = null
    }
}
