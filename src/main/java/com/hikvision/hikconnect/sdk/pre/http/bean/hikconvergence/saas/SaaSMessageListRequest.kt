package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas

/**
 * A page of the account's SaaS messages (also the filter of their count).
 */
class SaaSMessageListRequest(
    var pageNo: Int,
    var pageSize: Int,
    var phone: String?,
    var email: String?,
    var userName: String?
)
