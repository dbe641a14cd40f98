/*
 * Supplies the DeviceInfoEx converter that HcPlayerInit registers with the player builder; each
 * call builds a new DeviceInfoParam around the given device.
 */
package com.hikvision.hikconnect.hcplayer.init

import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.ysplayer.api.model.init.DeviceParam
import unnamed.ParamConverter
import unnamed.DeviceInfoParam

/**
 * Wraps a DeviceInfoEx in DeviceInfoParam.
 */
class DeviceInfoConvertor:ParamConverter<DeviceInfoEx, DeviceParam> {
    override fun convert(item: DeviceInfoEx): DeviceParam {
        return DeviceInfoParam(item)
    }
}
