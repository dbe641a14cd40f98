package com.hikvision.hikconnect.playui.common

/**
 * Where a playback reads its records from.
 */
enum class PlaybackMode {
    PLAY_BACK_FROM_SDCARD,
    PLAY_BACK_FROM_CLOUD
}
