package com.hikvision.hikconnect.hcplayer.init

import com.hikvision.hikconnect.sdk.camera.CameraInfoEx
import unnamed.CameraParamImpl
import unnamed.Converter2

/**
 * Wraps a CameraInfoEx in CameraParamImpl; null or any other type fails the cast.
 */
class CameraInfoConvertor: Converter2 {
    override fun convert(item: Any?): Any? {
        return CameraParamImpl(item as CameraInfoEx)
    }
}
