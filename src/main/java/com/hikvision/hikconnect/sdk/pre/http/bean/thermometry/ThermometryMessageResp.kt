/*
 * SaaS response whose data wraps one message under its log field.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.thermometry

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespSaaS

class ThermometryMessageResp : BaseRespSaaS(){
    var data: ThermometryMessageResult? = null
}
