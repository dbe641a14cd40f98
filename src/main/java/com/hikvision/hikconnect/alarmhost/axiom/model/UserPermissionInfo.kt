package com.hikvision.hikconnect.alarmhost.axiom.model

import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.constant.UserPermissionEnum

/** One permission row: the permission, its label, whether the user has it, and whether it may be changed. */
class UserPermissionInfo(
    val permission: UserPermissionEnum,
    val name: String,
    var checked: Boolean,
    val enable: Boolean
)
