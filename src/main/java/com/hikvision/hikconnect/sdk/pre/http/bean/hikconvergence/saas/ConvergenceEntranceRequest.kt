/*
 * Request body that wraps one SaaS account object, null unless set.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas

/**
 *description ：入口类
 */
class ConvergenceEntranceRequest {
    var hcAccount: BaseSaasAccountRequest? = null
}
