package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas

/**
 * The account block of a SaaS request: the user's phone, mail and user name.
 */
class BaseSaasAccountRequest(var phone: String?, var email: String?, var userName: String?)
