/*
 * Rx map step that ignores its input and loads the device's EZVIZ config; a null result throws, so
 * the chain errors instead of writing.
 */
package com.hikvision.hikconnect.devicesetting.safemode

import io.reactivex.functions.Function

class DeviceConfigFetcher(
    private val activity: ResetPasswordActivity,
    private val deviceSerial: String?
) : Function<Any?, Any?> {
    override fun apply(t: Any?): Any {
        val deviceConfig = ResetPasswordActivity.queryDeviceConfig(deviceSerial)
        if (deviceConfig == null) {
            throw RuntimeException()
        }
        return deviceConfig
    }
}
