/*
 * Adds the list of supported smoke types to the base detector capabilities.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

class WirelessSmokeCap : BaseDetectorCap() {
    @SerializedName("SmokeTypeList")
    var smokeTypeList: MutableList<SmokeTypeCap>? = null
}
