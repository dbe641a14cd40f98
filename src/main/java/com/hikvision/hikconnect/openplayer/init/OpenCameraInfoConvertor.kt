package com.hikvision.hikconnect.openplayer.init

import com.hikvision.hikconnect.opendevice.OpenCameraInfoEx
import unnamed.Converter2
import unnamed.OpenCameraParam

/**
 * The source must be OpenCameraInfoEx. Any other type throws ClassCastException.
 */
class OpenCameraInfoConvertor : Converter2 {
    override fun convert(source: Any?): Any? {
        return OpenCameraParam(source as OpenCameraInfoEx)
    }
}
