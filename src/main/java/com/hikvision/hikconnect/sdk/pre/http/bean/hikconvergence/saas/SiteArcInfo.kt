package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas

import java.io.Serializable

/**
 * The alarm receiving centre (ARC) of a site, as its screens show it.
 */
class SiteArcInfo : Serializable {

    var companyLogo: String? = null

    override fun toString(): String = "SiteArcInfo{companyLogo='$companyLogo'}"
}
