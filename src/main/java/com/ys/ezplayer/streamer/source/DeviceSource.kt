/*
 * Collects device and camera parameters for playback through chained setters that convert caller
 * objects via GlobalHolder; the source is valid only once both are set.
 */
package com.ys.ezplayer.streamer.source

import com.hikvision.hikconnect.ysplayer.api.model.init.CameraParam
import com.hikvision.hikconnect.ysplayer.api.model.init.DeviceParam
import com.ys.ezplayer.common.GlobalHolder

class DeviceSource : Source {

    internal var deviceParam: DeviceParam? = null
    internal var cameraParam: CameraParam? = null


    fun deviceInfo(deviceInfo: Any?): DeviceSource {
        // The !! throws if the conversion yields null.
        deviceParam = GlobalHolder.convertDevice(deviceInfo)!!
        return this
    }

    fun cameraInfo(cameraInfo: Any?): DeviceSource {
        cameraParam = GlobalHolder.convertCamera(cameraInfo)!!
        return this
    }


    override fun isValid() : Boolean {
        return deviceParam != null && cameraParam != null
    }
}
