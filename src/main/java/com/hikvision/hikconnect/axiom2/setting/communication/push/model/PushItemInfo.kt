package com.hikvision.hikconnect.axiom2.setting.communication.push.model

/**
 * Temp defaults to checked, so a new item has no pending change: PushItemInfo(checked = true)
 * starts with temp = true.
 */
data class PushItemInfo(
    var pushType: PushItemTypeEnum? = null,
    var checked: Boolean = false,
    var temp: Boolean = checked
) {
    /** The state being edited (temp), under the name the ARC screens use. */
    var enabled: Boolean
        get() = temp
        set(value) {
            temp = value
        }

    /** The state last saved (checked), under the name the ARC screens use. */
    var originalEnabled: Boolean
        get() = checked
        set(value) {
            checked = value
        }
}
