package com.hikvision.hikconnect.axiom2.http.bean.constant

/**
 * Switches a relay output on (open) or off (close).
 */
enum class OutputCtrl(val value: String) {
    OPEN("open"),
    CLOSE("close")
}
