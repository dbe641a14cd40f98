package com.hikvision.hikconnect.axiom2.setting.communication.push.model

/**
 * Enabled, the state being edited, defaults to checked, so a new item has no pending change:
 * PushItemInfo(checked = true) starts with enabled = true.
 */
data class PushItemInfo(
    var pushType: PushItemTypeEnum? = null,
    var checked: Boolean = false,
    var enabled: Boolean = checked
) {
    /** The state last saved (checked), under the name the ARC screens use. */
    var originalEnabled: Boolean
        get() = checked
        set(value) {
            checked = value
        }
}
