package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespSaaS
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteDeviceInfo

/**
 * A site of a SaaS message, with its devices.
 */
class SaasSiteInfoResp : BaseRespSaaS() {
    lateinit var data: SaasSiteDeviceInfo
}
