package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespSaaS

/**
 * The SaaS state of devices: whether they are rented out to a site, enabled, and which policies
 * (services) are open on them.
 */
class SaasDeviceInfoResp : BaseRespSaaS() {

    var data: List<DeviceData>? = null

    class DeviceData {
        var deviceSerial: String? = null
        var isTenant = false
        var isEnable = true
        var isTempEnable = true
        var isHealthCheckEnable = false
        var policys: List<Policy>? = null
    }

    class Policy {
        /** 2: ARC, 4 and 5: attendance and temperature services */
        var type = 0
        /** 1: open */
        var status = 0
    }
}
