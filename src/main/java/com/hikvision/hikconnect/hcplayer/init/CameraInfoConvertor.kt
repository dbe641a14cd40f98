/*
 * Supplies the CameraInfoEx converter that HcPlayerInit registers with the player builder; each
 * call builds a new CameraParamImpl around the given camera.
 */
package com.hikvision.hikconnect.hcplayer.init

import com.hikvision.hikconnect.sdk.camera.CameraInfoEx
import unnamed.CameraParamImpl
import com.hikvision.hikconnect.ysplayer.api.model.init.CameraParam
import unnamed.ParamConverter

/**
 * Wraps a CameraInfoEx in CameraParamImpl.
 */
class CameraInfoConvertor: ParamConverter<CameraInfoEx, CameraParam> {
    override fun convert(item: CameraInfoEx): CameraParam {
        return CameraParamImpl(item)
    }
}
