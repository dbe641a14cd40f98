package com.hikvision.hikconnect.sdk.eventbus

/**
 * A playback download of one channel changed state. success is true when the file was saved;
 * code and subCode carry the download's result codes.
 */
class PlaybackDownloadEvent(
    val deviceId: String?,
    val channelNo: Int,
    val success: Boolean,
    val code: Int = 0,
    val subCode: Int = 0
)
