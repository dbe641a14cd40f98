/*
 * Response wrapper parsing "MagnetShockDetectorCap" into MagnetShockCap, beside the inherited
 * status fields.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

/**
 *@Description 磁感应能力集
 */
class MagnetShockCapResp : BaseResponseStatusResp() {
    @SerializedName(value = "MagnetShockDetectorCap")
    var magnetShockCap: MagnetShockCap? = null
}
