/*
 * Request body sending one detection command under the key "Detection". The command is made of two
 * plain strings, an operation and a module.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

/**
 *@Description 侦测传入信息
 */

class DetectionZoneReq {

    @SerializedName(value = "Detection")
    var detection: DetectionZone? = null

    class DetectionZone {

        /**
         * 操作
         */
        var operation: String? = null

        /**
         * 模块
         */
        var module: String? = null
    }


}
