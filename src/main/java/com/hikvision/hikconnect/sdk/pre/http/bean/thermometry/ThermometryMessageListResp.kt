/*
 * SaaS response whose data field carries a ThermometryMessageListResult payload.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.thermometry

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespSaaS

class ThermometryMessageListResp : BaseRespSaaS() {
    var data: ThermometryMessageListResult? = null

}
