/*
 * Request body that starts or ends repeater learning by sending an operation string wrapped under
 * the RepeatersMatch key.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

/**
 *  中继器学习-开始 或 结束
 */
class RepeatersMatchReq {

    @SerializedName("RepeatersMatch")
    var repeatersMatch : RepeatersMatch ? = null

    data class RepeatersMatch(
        var operation : String ? = null
    )
}
