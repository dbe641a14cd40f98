/*
 * Names the two link kinds, wireless and wired, each with its string form.
 */
package com.hikvision.hikconnect.devicesetting.wifitopo.model

enum class LinkMode(val mode: String) {
    WLAN("WLAN"), LAN("LAN")
}
