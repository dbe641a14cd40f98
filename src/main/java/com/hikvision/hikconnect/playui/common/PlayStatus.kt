package com.hikvision.hikconnect.playui.common

/**
 * State of one play window, kept by its PlayContext.
 */
enum class PlayStatus {
    STOP,
    LOADING,
    PLAYING,
    PAUSE,
    /** The device asks for its verification code. */
    ENCRYPT,
    FAILURE
}
