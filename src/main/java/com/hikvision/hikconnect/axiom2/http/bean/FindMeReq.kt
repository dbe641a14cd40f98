/*
 * Request body for the find-me command. Under "Detection" it carries an operation string and
 * identifies the external device by its type string and numeric id.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

/**
 *@Description 寻找我请求体
 */

class FindMeReq {

    @SerializedName(value = "Detection")
    var detection: Detection? = null

    class Detection {

        /**
         * 操作
         */
        var operation: String? = null

        /**
         *  外部设备类型
         */
        var exDevType: String? = null

        /**
         * 外部设备ID
         */
        var id: Int? = null
    }

}
