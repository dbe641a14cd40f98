package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas

/**
 *description ：国家地区能力集请求类
 */
class SaaSCountryAbilityRequest {
    //国家地区缩写
    var countryEnum: String? = ""
}
