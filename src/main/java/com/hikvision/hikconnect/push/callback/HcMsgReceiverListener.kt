package com.hikvision.hikconnect.push.callback

import com.hikvision.hikconnect.push.bean.PushReceiverInfo

/**
 * Gets what the push channels receive: new tokens, pushes, link events and the channels' logs.
 */
interface HcMsgReceiverListener {

    fun onNewTokenReceiver(token: String?)

    fun onEzPushReceiver(receiverInfo: PushReceiverInfo?)

    fun onEventReceiver(eventType: Int)

    fun onLogReceiver(log: String?)
}
