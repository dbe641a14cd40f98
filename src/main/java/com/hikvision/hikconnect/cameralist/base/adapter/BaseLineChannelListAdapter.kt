/*
 * Base for the list-mode adapter that reads a device group's channel rows from the device item's
 * cameraListObj; a device without that list counts zero channels.
 */
package com.hikvision.hikconnect.cameralist.base.adapter

import com.hikvision.hikconnect.cameralist.base.multiadapter.expandlistview.BaseExpandMultiItemAdapter
import unnamed.CameraItem
import unnamed.DeviceItem

/**
 * 列表模式的设备/通道适配器：设备为组，通道为子行。
 */
abstract class BaseLineChannelListAdapter : BaseExpandMultiItemAdapter() {

    protected fun getChannels(device: DeviceItem): List<CameraItem>? = device.cameraListObj

    protected fun getChannelCount(device: DeviceItem): Int = getChannels(device)?.size ?: 0
}
