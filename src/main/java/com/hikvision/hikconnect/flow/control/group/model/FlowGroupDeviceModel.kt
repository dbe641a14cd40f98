/*
 * Holds one device's serial, display name, permission flag and channel list for display.
 */
package com.hikvision.hikconnect.flow.control.group.model

class FlowGroupDeviceModel {

    /**
     * 设备序列号
     */
    var deviceSerial = ""

    /**
     * 设备名称
     */
    var deviceName = ""

    /**
     * 是否有权限 true:有权限 false:无权限
     */
    var configPermission = false

    /**
     * 设备通道信息
     */
    var channelList: List<FlowGroupDeviceChannelModel>? = null
}
