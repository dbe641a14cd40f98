package com.hikvision.hikconnect.sdk.pre.http.bean.device.option.isapi.res

/**
 * The volumes of a device's two-way audio on a channel: its speaker and its microphone (0 to 100).
 */
class MicroVolumeGetRes {
    var speakerVolume = 0
    var microphoneVolume = 0
}
