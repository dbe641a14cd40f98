package com.hikvision.hikconnect.sdk.arouter

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx

interface DeviceSettingService: IProvider {
    /**
     * 打开设备设置页面
     *
     * @param serial 设备序列号
     * @param hasSelectAndDelete 是否有选择和删除功能
     */
    fun showDeviceSettingWithFlag(context: Context, serial: String, hasSelectAndDelete: Boolean=false)
    /**
     * 打开设备设置页面
     *
     * @param serial 设备序列号
     */
    fun showDeviceSetting(context: Context, serial: String)
    /**
     * 编辑设备名称
     *
     * @param serial 设备序列号
     */
    fun editDevice(context: Context, serial: String)
    /**
     * 删除设备
     *
     * @param serial 设备序列号
     */
    fun removeDevice(context: Context, serial: String)
    /**
     * 重置设备
     *
     * @param serial 设备序列号
     */
    fun resetDevice(context: Context, serial: String)

    fun closeSetting(serial: String)

    fun openSettingWithFlag(context: Context, serial: String, compatFlag: Boolean)

    /**
     * fromLocal defaults to false. Overrides cannot change that default, and Java callers must
     * pass it explicitly.
     */
    fun openSettingWithName(
        context: Context,
        serial: String,
        deviceSN: String,
        fromLocal: Boolean = false
    )

    fun openSettingBySerial(context: Context,serial: String)

    fun openDeviceIdSetting(context: Context, deviceId: Long)
    fun openDeviceInfo(context: Context, deviceInfoEx: DeviceInfoEx)
    fun openSettings(context: Context)

    fun openSettingNamed(activity: Activity, lineSwitchStatus: Int, deviceSerial: String, requestCode: Int)

    fun openSetting(activity: Activity, timeZone: Int, requestCode: Int)
    fun openDeviceById(activity: Activity, id: Long)

    fun openDeviceSerial(activity: Activity, deviceSerial: String)

    fun openDeviceChannel(activity: Activity, serial: String, channel: Int)

    /**
     * The empty companion lets extension members be declared on DeviceSettingService itself.
     */
    companion object

}
