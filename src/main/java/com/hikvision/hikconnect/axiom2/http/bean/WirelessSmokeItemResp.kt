/*
 * Gson status response carrying one wireless smoke detector under WirelessSmokeDetector.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

class WirelessSmokeItemResp : BaseResponseStatusResp() {
    @SerializedName("WirelessSmokeDetector")
    var wirelessSmoke: WirelessSmokeItem? = null
}
