package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas

/**
 * 国家地区对应能力集情况: an ability (type) of the country and its value, e.g. type 16 the
 * temperature threshold.
 */
class SaasCountryAbility {
    var type: Int = 0
    var value: String? = null
}
