package com.hikvision.hikconnect.sdk.pre.http.bean.isapi

/**
 * A user of the hub: its level (UserLevelEnum values) and whether it is enabled.
 */
class UserInfo {
    var userLevel: String? = null

    var enabled: Boolean? = null
}
