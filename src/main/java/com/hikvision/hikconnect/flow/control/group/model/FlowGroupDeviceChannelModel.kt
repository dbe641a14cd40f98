package com.hikvision.hikconnect.flow.control.group.model

/**
 * Built by FlowGroupModel.loadFromEntity, where an empty channelName becomes the channel label
 * plus channelNo.
 */
class FlowGroupDeviceChannelModel {

    /**
     * 通道号
     */
    var channelNo = 0

    /**
     * 是否在线 true:在线 false:离线
     */
    var online = false

    /**
     * 是否过期
     */
    var expired = 0

    /**
     * 通道名称
     */
    var channelName = ""
}
