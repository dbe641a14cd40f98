package com.hikvision.hikconnect.devicesetting.cloud

/**
 * A channel's cloud recording as the cloud reports it (CloudDeviceInfo.status).
 */
enum class CLOUD_SERVICE_STATE(val state: Int) {
    SERVICE_DISABLE(0),
    SERVICE_ENABLE(1),
    SERVICE_EXPIRED(2)
}
