package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas

/**
 * Asks for the SaaS operation information.
 */
class SaasOperationRequest(
    /** The number of the user's devices; the contents offered depend on it. */
    var deviceCount: Int
)
