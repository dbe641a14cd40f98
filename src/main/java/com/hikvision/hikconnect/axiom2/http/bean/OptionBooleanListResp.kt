/*
 * Gson fills opt from the JSON "@opt" array, and opt stays null when that key is absent.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OptionBooleanListResp : Serializable {
    @SerializedName("@opt")
    var opt: List<Boolean>? = null
}
