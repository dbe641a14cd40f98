package com.hikvision.hikconnect.sdk.arouter

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx

interface DeviceSettingService: IProvider {
    /**
     * 打开移动侦测页面
     *
     * @param serial 设备序列号
     * @param isDevice 是否为整个设备（而非通道）
     */
    fun openMotionDetection(context: Context, serial: String, isDevice: Boolean=false)
    /**
     * 打开设备设置页面
     *
     * @param serial 设备序列号
     */
    fun openShareDeviceSetting(context: Context, serial: String)
    /**
     * 打开设备升级页面
     *
     * @param serial 设备序列号
     */
    fun openDeviceUpgrade(context: Context, serial: String)
    /**
     * 打开侦测区域绘制页面
     *
     * @param serial 设备序列号
     */
    fun openAreaDrawing(context: Context, serial: String)
    /**
     * 打开Wi-Fi拓扑页面
     *
     * @param serial 设备序列号
     */
    fun openWifiTopology(context: Context, serial: String)

    fun openDeviceSetting(serial: String)

    fun openDeviceSettingClearTop(context: Context, serial: String, clearTop: Boolean)

    /**
     * isDevice defaults to false. Overrides cannot change that default, and Java callers must
     * pass it explicitly.
     */
    fun openDetectionSensitivity(
        context: Context,
        serial: String,
        channelName: String,
        isDevice: Boolean = false
    )

    fun openNetUpdate(context: Context,serial: String)

    fun openRemoteControl(context: Context, deviceId: Long)
    fun openDeviceInfo(context: Context, deviceInfoEx: DeviceInfoEx)
    fun openLineSwitch(context: Context)

    fun openLineSwitchForResult(activity: Activity, lineSwitchStatus: Int, deviceSerial: String, requestCode: Int)

    fun openTimeZoneChooser(activity: Activity, timeZone: Int, requestCode: Int)
    fun openLocalDeviceConfig(activity: Activity, id: Long)

    fun openDeviceTransfer(activity: Activity, deviceSerial: String)

    fun openModifyDeviceName(activity: Activity, serial: String, requestCode: Int)

    /**
     * The empty companion lets extension members be declared on DeviceSettingService itself.
     */
    companion object

}
