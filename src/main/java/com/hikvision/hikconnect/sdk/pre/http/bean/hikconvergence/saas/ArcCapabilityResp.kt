package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespSaaS

/**
 * ARC (alarm receiving centre) capabilities of the SaaS side.
 */
class ArcCapabilityResp : BaseRespSaaS()
