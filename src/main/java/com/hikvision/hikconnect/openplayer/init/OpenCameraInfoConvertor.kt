package com.hikvision.hikconnect.openplayer.init

import com.hikvision.hikconnect.opendevice.OpenCameraInfoEx
import com.hikvision.hikconnect.ysplayer.api.model.init.CameraParam
import unnamed.Converter2
import unnamed.OpenCameraParam

/**
 * Wraps an OpenCameraInfoEx in OpenCameraParam.
 */
class OpenCameraInfoConvertor : Converter2<OpenCameraInfoEx, CameraParam> {
    override fun convert(source: OpenCameraInfoEx): CameraParam {
        return OpenCameraParam(source)
    }
}
