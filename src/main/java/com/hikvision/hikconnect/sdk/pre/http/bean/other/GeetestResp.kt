package com.hikvision.hikconnect.sdk.pre.http.bean.other

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3

/**
 * A captcha challenge.
 */
class GeetestResp : BaseRespV3()
