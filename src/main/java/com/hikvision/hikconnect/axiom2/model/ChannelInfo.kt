package com.hikvision.hikconnect.axiom2.model

import com.hikvision.hikconnect.axiom2.http.bean.InputProxyChannelList
import com.hikvision.hikconnect.axiom2.http.bean.InputProxyChannelStatusList

/** A camera linked to the hub: its input channel and that channel's status (with its stream's id). */
class ChannelInfo {
    var channeConfig: InputProxyChannelList.InputProxyChannel? = null
    var channelStatus: InputProxyChannelStatusList.InputProxyChannelStatus? = null
}
