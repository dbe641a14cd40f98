package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespSaaS

/**
 * How many SaaS messages of a kind and read state there are.
 */
class SaasMessageCountResp : BaseRespSaaS() {

    @JvmField
    var data: Count? = null

    class Count {
        @JvmField
        var count = 0
    }
}
