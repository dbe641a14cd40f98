/*
 * Relay module search response: base status fields plus the "OutputsModuleSearch" object with
 * search ID and module list.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.isapi.relay

import com.google.gson.annotations.SerializedName
import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.BaseResponseStatusResp

class RelayModuleResp : BaseResponseStatusResp() {

    @SerializedName("OutputsModuleSearch")
    var outputsModuleSearch: OutputsModuleSearch? = null
}
