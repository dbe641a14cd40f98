/*
 * Holds one thermometry message and derives two display strings from it, the device name and the
 * temperature label. Each is computed on first read and cached in a private field.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.thermometry

import com.ys.devicemgr.DeviceManager
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt

class ThermometryMessageBean {
    var appKey: String? = null
    var channelNo: Int? = null
    var deviceSerial: String? = null
    var faceURL: String? = null
    var id: String? = null
    var mask: Int? = null
    var occurTime: String? = null
    var temperature: String? = null
    var thermalAbnormal: Int? = null
    var thermometryUnit: Int? = null // 0摄氏度，1华氏度，2开尔文，
    private var temperatureShow: String? = null
    private var deviceInfoName: String? = null

    val deviceName: String get() {
         // Looks the device up by serial only on first read. A missing device or name is cached as
         // an empty string, so later reads skip the lookup.
         if (deviceInfoName == null) {
             deviceInfoName = (DeviceManager.getDevice(this.deviceSerial).local() as DeviceInfoExt?)?.deviceInfo?.name?:""
         }
         return deviceInfoName?:""
     }

    val temperatureLabel: String get() {
        if (temperatureShow == null) {
            // Unit 0, null, or any value other than 1 or 2 falls back to Celsius.
            val unitLabel = when (thermometryUnit) {
                1 -> "℉"
                2 -> "K"
                else -> "℃"
            }

            // Formats to one decimal in the default locale: "36.56" with unit 1 gives "36.6℉". A
            // null or unparseable temperature gives "-".
            temperatureShow = temperature?.toDoubleOrNull()?.let {
                "${String.format("%.1f", it)}${unitLabel}"
            }?:"-"
        }
        return temperatureShow?:""
     }
}
