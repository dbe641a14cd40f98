package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas

/**
 * The tenant's answer to a site message; for a site handed over it carries the user's contact
 * details, the site and whether the user agrees.
 */
class TenantSiteConsumeRequest {
    var phone: String? = null
    var email: String? = null
    var userName: String? = null
    var groupId: String? = null
    var agreement: Boolean? = null
}
