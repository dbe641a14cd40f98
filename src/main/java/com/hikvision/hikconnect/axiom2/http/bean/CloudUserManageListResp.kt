/*
 * Gson-mapped user list returned with nonce and realm strings; the "List" key maps to list.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

class CloudUserManageListResp : BaseResponseStatusResp() {

    var nonce: String? = null

    var realm: String? = null

    @SerializedName("List")
    var list: List<CloudUserManageResp>? = null

}
