/*
 * Singleton scope for a data class that pairs an optional device with an optional, private camera.
 */
package com.hikvision.hikconnect.openplayer

import com.hikvision.hikconnect.opendevice.OpenCameraInfo
import com.hikvision.hikconnect.opendevice.OpenDeviceInfo

object OpenLivePlayManager {

    private const val TAG = "OpenLivePlayManager"

    data class DeviceCameraInfo(
        val deviceInfo: OpenDeviceInfo? = null,
        private val cameraInfo: OpenCameraInfo? = null
    )
}
