package com.hikvision.hikconnect.axiom2.constant

/**
 * The switch state of a relay output, as the peripheral list carries it.
 */
enum class WirelessDeviceStatus(val status: String) {
    ON("on"),
    OFF("off")
}
