/*
 * Find-me response that adds, beside the inherited status fields, a "Result" object holding an
 * operation-result string and an integer detection time.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

/**
 *@Description 寻找我
 */


class FindMeResp : BaseResponseStatusResp() {

    @SerializedName(value = "Result")
    var result: Result? = null

    class Result {

        /**
         * 操作结果
         */
        var operRes: String? = null

        /**
         * 操作时长
         */
        var detectionTime: Int? = null
    }

}
