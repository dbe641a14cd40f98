package com.hikvision.hikconnect.hcplayer.init

import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import unnamed.Converter2
import unnamed.DeviceInfoParam

/**
 * Wraps a DeviceInfoEx in DeviceInfoParam; null or any other type fails the cast.
 */
class DeviceInfoConvertor:Converter2 {
    override fun convert(item: Any?): Any? {
        return DeviceInfoParam(item as DeviceInfoEx)
    }
}
