/*
 * Builds the search condition for looking up cloud users. mode holds one of the three constants,
 * and the matching PhoneNoMode, EmailMode or UserNameMode object carries the criteria.
 * searchResultPosition and maxResults page through the results.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

class CloudUserManageCondReq {

    companion object {
        const val MODE_PHONE = "phoneNo"
        const val MODE_EMAIL = "email"
        const val MODE_USER_NAME = "userName"
    }

    @SerializedName("CloudUserManageCond")
    var cloudUserManageCond: CloudUserManageCond? = null

    class CloudUserManageCond {

        /**
         * @see [MODE_PHONE,MODE_EMAIL,MODE_USER_NAME]
         */
        var mode: String? = null

        var searchID: String? = ""

        var searchResultPosition: Int = 0

        var maxResults: Int = 0

        var PhoneNoMode: GetUsersByTypeReq.PhoneNoMode? = null

        var EmailMode: GetUsersByTypeReq.EmailMode? = null

        var UserNameMode: GetUsersByTypeReq.UserNameMode? = null

    }

}
