/*
 * Gson status response carrying one water leak detector under the WaterLeakDetector key.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

class WaterLeakItemResp: BaseResponseStatusResp() {
    @SerializedName("WaterLeakDetector")
    var waterLeakItem:WaterLeakItem?=null
}
