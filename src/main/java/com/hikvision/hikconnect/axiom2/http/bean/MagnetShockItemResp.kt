/*
 * Response wrapper whose MagnetShockDetector JSON object is parsed into a MagnetShockItem.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

class MagnetShockItemResp :BaseResponseStatusResp(){
    @SerializedName("MagnetShockDetector")
    var magneticShock:MagnetShockItem ? = null
}
