package com.hikvision.hikconnect.sdk.pre.http.bean.isapi

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OptionBooleanListResp : Serializable {
    @SerializedName("@opt")
    var opt: List<Boolean>? = null
}
