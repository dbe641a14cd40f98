/*
 * Decides how many channel rows each device group shows in the home line list and builds the child
 * items for them. Single-channel VIS devices, single-channel IPC devices and non-local devices
 * that support at most one channel show no children. Other devices show every channel, and groups
 * that are not devices have no children.
 */
package com.hikvision.hikconnect.cameralist.home.line.adapter

import com.hikvision.hikconnect.cameralist.base.adapter.BaseLineChannelListAdapter
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import unnamed.CameraChildItem
import unnamed.DeviceItem

class HomeLineChannelListAdapter : BaseLineChannelListAdapter() {

    override fun getChildrenCount(groupPosition: Int): Int {
        val dto = getGroup(groupPosition)
        return if (dto is DeviceItem) {
            // 单通道的VIS设备不展开
            if (DeviceModel.VIS === dto.enumModel
                    && getChannelCount(dto) == 1) {
                0
            } else if (dto.isIPCDevice && getChannelCount(dto) == 1) {
                // 单通道的IPC设备不展开
                0
            } else if (!dto.isLocal && dto.supportChannelNum <= 1) {
                // 非本地且不支持多通道的设备不展开
                0
            } else {
                getChannelCount(dto)
            }
        } else {
            0
        }
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        val item = getGroup(groupPosition)

        if (item is DeviceItem) {
            // Returns a child that pairs the device with the channel at childPosition. Returns
            // null for groups that are not devices, a missing channel list or a position out of
            // range.
            if (getChannels(item) != null && childPosition < getChannelCount(item)) {
                val camera = getChannels(item)?.get(childPosition)

                if (camera != null) {
                    return CameraChildItem(item, camera)
                }
            }
        }

        return null
    }

}
