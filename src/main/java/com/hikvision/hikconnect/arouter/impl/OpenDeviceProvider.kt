/*
 * Gives ARouter callers the open devices and cameras held by OpenDeviceManager, handing out each
 * entry's DeviceItem or CameraItem view. Single lookups log the serial, channel and result, so a
 * miss shows in the log as null.
 */
package com.hikvision.hikconnect.arouter.impl

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.player.arouter.api.IOpenDeviceProvider
import unnamed.CameraItem
import unnamed.DeviceItem
import unnamed.Logger
import unnamed.OpenDeviceManager

@Route(path = "/openDevice/provider/idevice")
class OpenDeviceProvider : IOpenDeviceProvider {

    private val tag = "OpenDeviceProvider"

    override fun getAllDevices(): List<DeviceItem> {
        return OpenDeviceManager.getOpenDevices().map {
            it.deviceInfoEx
        }
    }

    override fun getDeviceBySerial(serial: String): DeviceItem? {
        val deviceInfoEx = OpenDeviceManager.getOpenDevice(serial)?.deviceInfoEx
        Logger.log(tag,"getOpenDevice serial=$serial deviceInfoEx = $deviceInfoEx")
        return deviceInfoEx
    }

    override fun getDeviceInfo(serial: String, channelNo: Int): CameraItem? {
        val cameraInfoEx = OpenDeviceManager.getOpenCamera(serial,channelNo)?.cameraInfoEx
        Logger.log(tag,"getOpenCamera serial=$serial channel=$channelNo cameraInfoEx = $cameraInfoEx")
        return cameraInfoEx
    }

    override fun refreshDevices() {
        // Nothing is removed here: each open device is flagged isDelete and saved one at a time,
        // while clearDevices leaves the work to the manager.
        OpenDeviceManager.getOpenDevices().forEach {
            it.isDelete = true
            it.save()
        }
    }
    override fun clearDevices() {
        OpenDeviceManager.clear()
    }

    override fun init(context: Context?) {
    }
}
