/*
 * Gson response whose WaterLeakDetectorCap object parses into a WaterLeakCap.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

class WaterLeakCapResp: BaseResponseStatusResp() {
    @SerializedName("WaterLeakDetectorCap")
    var waterLeakCap:WaterLeakCap?=null
}
