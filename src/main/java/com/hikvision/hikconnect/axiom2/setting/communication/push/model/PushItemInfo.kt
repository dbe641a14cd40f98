package com.hikvision.hikconnect.axiom2.setting.communication.push.model

/**
 * Temp defaults to checked, so a new item has no pending change: PushItemInfo(checked = true)
 * starts with temp = true.
 */
data class PushItemInfo(
    var pushType: PushItemTypeEnum? = null,
    var checked: Boolean = false,
    var temp: Boolean = checked
)
