package com.hikvision.hikconnect.audioprocess.config.channel.model

import com.hikvision.hikconnect.sdk.camera.CameraInfoEx
import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.customaudio.CustomAudioConfigStatusResp
import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.customaudio.CustomAudioTypeInfoResp

/**
 * One channel of the custom-sound channel list: the camera, the sound formats it takes (its
 * capability) and whether a custom sound is set on it, plus the user's selection.
 */
class ChannelCameraInfoModel {
    var cameraInfo: CameraInfoEx? = null
    var audioTypeInfo: CustomAudioTypeInfoResp.CustomAudioTypeInfo? = null
    var configStatus: CustomAudioConfigStatusResp.CustomAudioStatus? = null
    var selected = false

    val isSelected: Boolean
        get() = selected

    /** The formats the channel takes; none means the channel takes no custom sound. */
    val configCapability: CustomAudioTypeInfoResp.CustomAudioTypeInfo?
        get() = audioTypeInfo
}
