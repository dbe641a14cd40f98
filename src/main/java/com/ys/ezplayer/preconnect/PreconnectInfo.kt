/*
 * Records one pre-connection attempt: the DeviceParam and InitParam it used, its creation time in
 * milliseconds and a status that logs each change. DeviceInfo holds a copy of the device's
 * connection settings so compare can tell whether a later DeviceParam differs.
 */
package com.ys.ezplayer.preconnect

import android.text.TextUtils
import com.ez.stream.InitParam
import com.hikvision.hikconnect.ysplayer.api.model.init.DeviceParam
import com.ys.ezplayer.utils.LogHelper

class PreconnectInfo(val device: DeviceParam, val initParam: InitParam) {
    val time = System.currentTimeMillis()
    /**
     * The initializer writes the backing field directly, so nothing is logged at construction;
     * later sets log the serial and old->new, e.g. 0->1 for STATUS_CONNECT to STATUS_SUCCESS.
     */
    var status = STATUS_CONNECT
        set(value) {
            val old = field
            field = value
            LogHelper.d("PlayerComponent") { "status changed ${deviceInfo.deviceSerial} $old->$value" }
        }
    var deviceInfo: DeviceInfo = DeviceInfo(device)

    companion object {
        const val STATUS_CONNECT = 0
        const val STATUS_SUCCESS = 1
        const val STATUS_FAILURE = 2
        private fun toDeviceParamString(deviceInfo: DeviceParam): String {
            return "deviceSerial=" + deviceInfo.deviceSerial +
                    " deviceIp=$" + deviceInfo.deviceIp + " deviceLocalIp=$" + deviceInfo.localDeviceIp +
                    " cmdPort=" + deviceInfo.cmdPort + "  localCmdPort=" + deviceInfo.localCmdPort +
                    " supportNat34Pass=" + deviceInfo.supportNatPass +
                    " supportP2p=" + deviceInfo.supportPreP2p +
                    " channelNumber=" + deviceInfo.supportChannelNum +
                    "  isShared=" + deviceInfo.isShared
        }
    }

    /**
     * Values are copied from the DeviceParam once, at construction; reassigning these vars leaves
     * the source object untouched.
     */
    class DeviceInfo constructor(private val deviceInfo: DeviceParam) {
        var deviceSerial: String? = deviceInfo.deviceSerial
        var deviceIP: String? = deviceInfo.deviceIp
        var localDeviceIp: String? = deviceInfo.localDeviceIp
        var cmdPort: Int = deviceInfo.cmdPort
        var localCmdPort: Int = deviceInfo.localCmdPort
        var supportNat34: Int = deviceInfo.supportNatPass
        var supportP2p: Int = deviceInfo.supportPreP2p
        var supportChannelNum: Int = deviceInfo.supportChannelNum
        var isShared: Boolean = deviceInfo.isShared

        /**
         * True only when all eight settings match; the serial is not compared, and
         * TextUtils.equals treats two null IPs as equal. The log prints the kept DeviceParam,
         * while the check reads the copied vars, so the two can differ after a reassignment.
         */
        fun compare(deviceInfo: DeviceParam): Boolean {
            LogHelper.d("PlayerComponent") {"compare current=${toDeviceParamString(this.deviceInfo)} new=${toDeviceParamString(deviceInfo)}"}
            return TextUtils.equals(this.deviceIP, deviceInfo.deviceIp) &&
                    TextUtils.equals(this.localDeviceIp, deviceInfo.localDeviceIp) &&
                    this.cmdPort == deviceInfo.cmdPort &&
                    this.localCmdPort == deviceInfo.localCmdPort &&
                    this.supportNat34 == deviceInfo.supportNatPass &&
                    this.supportP2p == deviceInfo.supportPreP2p &&
                    this.supportChannelNum == deviceInfo.supportChannelNum &&
                    this.isShared == deviceInfo.isShared
        }
    }
}
