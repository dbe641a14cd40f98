/*
 * Converts the device Ex type into the player's DeviceParam; initPlayer registers it for
 * OpenDeviceInfoEx.
 */
package com.hikvision.hikconnect.openplayer.init

import com.hikvision.hikconnect.opendevice.OpenDeviceInfoEx
import com.hikvision.hikconnect.ysplayer.api.model.init.DeviceParam
import unnamed.ParamConverter
import unnamed.OpenDeviceParam

/**
 * Wraps an OpenDeviceInfoEx in OpenDeviceParam.
 */
class OpenDeviceInfoConvertor : ParamConverter<OpenDeviceInfoEx, DeviceParam> {
    /**
     * Each call returns a new wrapper around the given source.
     */
    override fun convert(source: OpenDeviceInfoEx): DeviceParam {
        return OpenDeviceParam(source)
    }
}
