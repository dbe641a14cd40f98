package com.hikvision.hikconnect.axiom2.http.bean

/**
 * 云端用户管理信息
 */
data class CloudUserManage(
    var id: Int? = null,
    var enabled: Boolean? = null,
    var delRelatedAccountInfoEnabled: Boolean? = null, //删除用户关联账号、卡等信息
    var userName: String? = null,
    var userNickName: String? = null,
    var userNameSessionAuthInfo: String? = null,

    var phoneNum: String? = null,
    var phoneNumSessionAuthInfo: String? = null,

    var emailAddress: String? = null,
    var emailAddressSessionAuthInfo: String? = null,

    var duressPassword: String? = null, // 胁迫密码
    var keypadPassword: String? = null, // 键盘密码
    var singleKeypadEnable: Boolean? = null,
    var invalidkeypadPassword: Boolean? = null,
    var loginPassword: String? = null, // 普通密码
    var userOperateType: Int? = null,

    var password: String? = null,
    var userLevel: String? = null,
    var salt: String? = null,
    var salt2: String? = null,
    var CardList: List<UserCardInfo>? = null,
    var remoteCtrlList: List<UserRemoteCtrlInfo>? = null,
    var RemotePermission: UserPermissionResp.RemotePermission? = null, // 远程权限配置
    var LocalPermission: UserPermissionResp.RemotePermission? = null // 本地权限配置
)
