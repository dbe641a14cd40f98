/*
 * ARouter provider contract over a device source: refresh it, clear it, list all its devices, or
 * look up one device by serial or one camera by serial and channel number.
 */
package com.hikvision.hikconnect.player.arouter.api

import com.alibaba.android.arouter.facade.template.IProvider

import unnamed.CameraItem
import unnamed.DeviceItem

interface IOpenDeviceProvider : IProvider {

    fun refreshDevices()

    fun clearDevices()

    fun getAllDevices(): List<DeviceItem>

    fun getDeviceBySerial(deviceSerial: String): DeviceItem?

    fun getDeviceInfo(deviceSerial: String, channelNo: Int): CameraItem?
}
