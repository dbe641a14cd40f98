/*
 * Gson-mapped relay search result: a search ID plus module requests under "List".
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.isapi.relay

import com.google.gson.annotations.SerializedName

class OutputsModuleSearch {
    var searchID: String? = null

    @SerializedName("List")
    var list: List<RelayModuleReq>? = null
}
