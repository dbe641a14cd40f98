/*
 * Gson response with the outcome of a repeater learning operation, under the JSON key
 * RepeatersMatchResult.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

/**
 * 中继器学习-结果
 */
class RepeatersMatchResultResp : BaseResponseStatusResp()  {

    @SerializedName("RepeatersMatchResult")
    var repeatersMatchResult : RepeatersMatchResult? = null

    /**
     * Both fields are nullable and stay null when the device omits them.
     */
    data class RepeatersMatchResult (
        var operRes : String ? = null,     // 操作结果
        var time : Int ? = null
    )
}
