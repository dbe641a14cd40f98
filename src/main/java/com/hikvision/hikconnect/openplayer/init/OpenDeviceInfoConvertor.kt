package com.hikvision.hikconnect.openplayer.init

import com.hikvision.hikconnect.opendevice.OpenDeviceInfoEx
import unnamed.Converter2
import unnamed.OpenDeviceParam

/**
 * The source must be OpenDeviceInfoEx. Any other type throws ClassCastException.
 */
class OpenDeviceInfoConvertor : Converter2 {
    override fun convert(source: Any?): Any? {
        return OpenDeviceParam(source as OpenDeviceInfoEx)
    }
}
