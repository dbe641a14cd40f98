package com.hikvision.hikconnect.ysplayer.api.model.init

/**
 * Convert stream parameter.
 */
data class PlayConvertStreamParam(
    @JvmField var resolution:Int = 0,
    @JvmField var frameRate :Int = 0,
    @JvmField var bitrate :Int = 0
)
