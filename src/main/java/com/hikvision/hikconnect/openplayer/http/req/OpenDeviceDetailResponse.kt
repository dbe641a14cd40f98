package com.hikvision.hikconnect.openplayer.http.req

import com.hikvision.hikconnect.opendevice.OpenCameraInfo
import com.hikvision.hikconnect.opendevice.OpenDeviceInfo

/** Answer of the open API's api/device/detail: the device and the asked camera. */
class OpenDeviceDetailResponse {
    var code: String? = null
    var msg: String? = null
    var response: Detail? = null

    val isSuccess: Boolean
        get() = code == "200"

    class Detail {
        var device: OpenDeviceInfo? = null
        var camera: OpenCameraInfo? = null
    }
}
