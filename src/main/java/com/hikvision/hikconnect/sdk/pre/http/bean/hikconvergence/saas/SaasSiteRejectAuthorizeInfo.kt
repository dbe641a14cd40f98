package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas

/**
 * The policies the user refuses on the site's devices, per device.
 */
class SaasSiteRejectAuthorizeInfo {

    var version: String? = null

    lateinit var devices: MutableList<SiteDevice>

    class SiteDevice {
        var deviceSerial: String? = null
        var policys: IntArray? = null
    }
}
