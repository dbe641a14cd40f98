package com.hikvision.hikconnect.flow.control.group.entity

import java.io.Serializable
import java.util.ArrayList

/**
 * 功能描述:设备信息实体类
 */
class FlowGroupDeviceEntity : Serializable {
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
    var channelList: ArrayList<com.hikvision.hikconnect.flow.control.group.entity.FlowGroupDeviceChannelEntity>? = null
}
