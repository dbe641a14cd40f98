/*
 * Converts the camera Ex type into the player's CameraParam; initPlayer registers it for
 * OpenCameraInfoEx.
 */
package com.hikvision.hikconnect.openplayer.init

import com.hikvision.hikconnect.opendevice.OpenCameraInfoEx
import com.hikvision.hikconnect.ysplayer.api.model.init.CameraParam
import unnamed.ParamConverter
import unnamed.OpenCameraParam

/**
 * Wraps an OpenCameraInfoEx in OpenCameraParam.
 */
class OpenCameraInfoConvertor : ParamConverter<OpenCameraInfoEx, CameraParam> {
    /**
     * Each call returns a new wrapper around the given source.
     */
    override fun convert(source: OpenCameraInfoEx): CameraParam {
        return OpenCameraParam(source)
    }
}
