/*
 * Gson status response holding WirelessSmokeDetectorCap as a WirelessSmokeCap.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

class WirelessSmokeCapResp:BaseResponseStatusResp() {
    @SerializedName("WirelessSmokeDetectorCap")
    var wirelessSmokeCap: WirelessSmokeCap?=null
}
