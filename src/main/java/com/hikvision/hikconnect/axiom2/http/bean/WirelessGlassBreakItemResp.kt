/*
 * Gson status response carrying one glass break detector under WirelessGlassBreakDetector.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

class WirelessGlassBreakItemResp : BaseResponseStatusResp() {
    @SerializedName("WirelessGlassBreakDetector")
    var wirelessGlassBreak: WirelessGlassBreakItem?=null
}
