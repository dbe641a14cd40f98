package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseSaasResponse

/**
 * The alarm receiving centre (ARC) of a site.
 */
class SaasArcInfoResp : BaseSaasResponse<SiteArcInfo>()
