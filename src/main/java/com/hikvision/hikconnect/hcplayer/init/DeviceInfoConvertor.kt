package com.hikvision.hikconnect.hcplayer.init

import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.ysplayer.api.model.init.DeviceParam
import unnamed.Converter2
import unnamed.DeviceInfoParam

/**
 * Wraps a DeviceInfoEx in DeviceInfoParam.
 */
class DeviceInfoConvertor:Converter2<DeviceInfoEx, DeviceParam> {
    override fun convert(item: DeviceInfoEx): DeviceParam {
        return DeviceInfoParam(item)
    }
}
