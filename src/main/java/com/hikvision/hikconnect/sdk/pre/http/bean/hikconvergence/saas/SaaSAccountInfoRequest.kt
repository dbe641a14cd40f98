package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas

/**
 * The app's account, as the SaaS interfaces know it: by phone, mail and user name.
 */
class SaaSAccountInfoRequest(var phone: String?, var email: String?, var userName: String?)
