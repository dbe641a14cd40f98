package com.hikvision.hikconnect.playui.base.component.speed.controller

/** The playback speeds: speed is the rate the player takes (1 plays in real time). */
enum class PlaySpeed(val speed: Int) {
    RATE_0(1),
    RATE_1(2),
    RATE_2(4),
    RATE_3(8)
}
