package com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace

/**
 * A door's settings: how long it stays open (seconds) and whether remote opening asks for a
 * password.
 */
class EntraceDoorParamSet {
    var openDuration = 0
    var remoteControlPWStatus = false
}
