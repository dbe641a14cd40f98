package com.hikvision.hikconnect.flow.control.filter.model

/**
 * One row of the filter list: a group (by id) or a device (by serial, the same value).
 */
class FilterItemInfo {
    var name: String? = ""
    var id: String? = null
    var serial: String?
        get() = id
        set(value) {
            id = value
        }
    var selected = false
    var iconRes = 0
}
