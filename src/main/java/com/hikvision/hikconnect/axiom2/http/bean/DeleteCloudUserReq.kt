/*
 * Request body for a bulk cloud-user delete. patchDelete holds a mode string and optional lists of
 * single-field entries naming users by email, phone number, user type, name or operate type.
 */
package com.hikvision.hikconnect.axiom2.http.bean

class DeleteCloudUserReq {

    var patchDelete: PatchDelete? = null

    class PatchDelete {
        var mode: String? = null
        var EmailNoList: MutableList<EmailNoInfo>? = null
        var PhoneNoList: MutableList<PhoneNoInfo>? = null
        var userTypeList: MutableList<UserTypeInfo>? = null
        var userNameList: MutableList<UserNameInfo>? = null
        var userOperateTypeList: MutableList<UserOperateTypeInfo>? = null
    }

    class EmailNoInfo {
        var email: String? = null
    }

    class PhoneNoInfo {
        var phoneNo: String? = null
    }

    class UserTypeInfo {
        var userType: String? = null
    }

    class UserNameInfo {
        var userName: String? = null
    }

    class UserOperateTypeInfo(var userOperateType: Int? = null)

}
