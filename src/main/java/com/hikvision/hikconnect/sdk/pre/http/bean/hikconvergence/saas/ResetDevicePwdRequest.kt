/*
 * Request carrying an account, device serial and new password; auth starts true.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas

class ResetDevicePwdRequest {
    var hcAccount: BaseSaasAccountRequest? = null
    var auth: Boolean = true //默认上送true
    var deviceSerial: String? = "" //设备序列号
    var password: String? = "" //密码
}
