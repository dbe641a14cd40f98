package com.hikvision.hikconnect.flow.control.param

/**
 * The signed-in account as the SaaS proxy knows it.
 */
class HCAccountParam(var email: String?, var phone: String?, var userName: String?)
