/*
 * Zone status reply: the ZoneInfo JSON object fills zoneStatus, on top of BaseResponseStatusResp's
 * fields.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

class ZoneStatusInfoResp : BaseResponseStatusResp() {
    @SerializedName("ZoneInfo")
    var zoneStatus: ZoneStatusInfo? = null
}
