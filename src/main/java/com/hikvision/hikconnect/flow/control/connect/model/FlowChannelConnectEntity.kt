/*
 * Holds one channel's SDK and ISAPI channel numbers, name, entry and exit counts, online flag,
 * direction and expiry code.
 */
package com.hikvision.hikconnect.flow.control.connect.model

class FlowChannelConnectEntity internal constructor() {

    var channelNo: Int = 0
    var isapiChannel: Int = 0
    var isapiReady = false
    var channelName: String? = ""

    var enter: Int = 0
    var exit: Int = 0
    var online = true//是否在线
    var inIsIn = true
    var expired: Int = 0// 2:Expired

}
