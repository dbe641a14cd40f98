/*
 * Wraps one user and turns it into a modify request or an app-level UserPermission.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

/**
 * Description 用户实体
 */
class CloudUserManageResp : BaseResponseStatusResp() {

    @SerializedName("CloudUserManage")
    var cloudUserManage: CloudUserManage? = null

    //生成移动端修改用户sdk请求对象
    fun generateReq(): CloudUserManageReq {
        // Copies only these eight fields into a fresh object, and all other fields keep their
        // defaults. A null cloudUserManage leaves all eight null.
        val req = CloudUserManageReq()
        val tmp = CloudUserManage()
        tmp.id = this.cloudUserManage?.id
        tmp.enabled = this.cloudUserManage?.enabled
        tmp.userName = this.cloudUserManage?.userName
        tmp.userNameSessionAuthInfo = this.cloudUserManage?.userNameSessionAuthInfo
        tmp.userLevel = this.cloudUserManage?.userLevel
        tmp.salt = this.cloudUserManage?.salt
        tmp.salt2 = this.cloudUserManage?.salt2
        tmp.userOperateType = this.cloudUserManage?.userOperateType

        req.cloudUserManage = tmp
        return req
    }

    //SDK层 权限转成APP层 权限
    fun convert(user: CloudUserManage?): UserPermission {
        // Reads from the user argument, not from this.cloudUserManage. A null user yields a
        // UserPermission whose assigned fields are all null.
        return UserPermission().apply {
            id = user?.id
            userType = user?.userLevel
            userID = user?.id //使用唯一标识
            userType = user?.userLevel
            remotePermission = user?.RemotePermission?.convert()
        }
    }
}
