package com.hikvision.hikconnect.flow.control.group.entity

import java.io.Serializable

/**
 * 功能描述:设备通道信息实体类
 */
class FlowGroupDeviceChannelEntity : Serializable {
    /**
     * 通道号
     */
    var channelNo = 0
    /**
     * 是否在线 true:在线 false:离线
     */
    var online = false

    /**
     * 进入
     */
    var enter:Int=0

    /**
     * 离开
     */
    var exit:Int=0

    /**
     * 过期状态 2:已过期
     */
    var expired=0

    /**
     * 通道名称
     */
    var channelName = ""

    /**
     * loadFromEntity copies only channelNo, online, channelName and expired; enter, exit and this
     * flag stay on the entity.
     */
    var inIsIn:Boolean = false
}
