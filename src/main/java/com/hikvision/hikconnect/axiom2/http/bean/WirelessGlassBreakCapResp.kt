/*
 * Gson status response whose capability object sits under the lowercase-initial key
 * wirelessGlassBreakDetectorCap.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

class WirelessGlassBreakCapResp : BaseResponseStatusResp() {
    @SerializedName("wirelessGlassBreakDetectorCap")
    var wirelessGlassCap: WirelessGlassBreakCap?=null
}
