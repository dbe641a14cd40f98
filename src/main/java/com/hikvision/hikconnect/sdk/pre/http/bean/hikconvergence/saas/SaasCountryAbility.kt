package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas

/**
 * 国家地区对应能力集情况 (no caller reads its fields)
 */
class SaasCountryAbility
