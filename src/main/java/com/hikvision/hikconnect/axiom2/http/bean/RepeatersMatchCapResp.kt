/*
 * Gson response that carries the repeater learning capability under the JSON key
 * RepeatersMatchCap, next to the inherited status fields.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

/**
 * 中继器学习-能力接口
 */
class RepeatersMatchCapResp  : BaseResponseStatusResp(){

    @SerializedName("RepeatersMatchCap")
    var repeatersMatchCap : RepeatersMatchCap ? = null
}
