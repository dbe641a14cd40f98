/*
 * Gson-mapped reply to a conditional user search: paging data such as searchID, totalMatches and
 * numOfMatches, plus the matched users read from the "List" key.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

class CloudUserManageListCondResp : BaseResponseStatusResp() {

    @SerializedName("CloudUserManageList")
    var cloudUserManageList: CloudUserManageList? = null

    class CloudUserManageList {

        var responseStatusStrg: String? = null

        var searchID: String? = null

        var totalMatches: Int? = null

        var numOfMatches: Int? = null

        @SerializedName("List")
        var list: List<CloudUserManageResp>? = null

    }

}
