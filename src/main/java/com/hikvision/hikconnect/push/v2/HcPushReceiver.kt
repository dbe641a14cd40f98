/*
 * Passes the push SDK's listener callbacks on to the app, acting only while LocalInfo says push
 * receiving is enabled; because of the !!, LocalInfo.getInstance() must be non-null.
 */
package com.hikvision.hikconnect.push.v2

import android.content.Context
import com.hikvision.hikconnect.push.bean.PushReceiverInfo
import com.hikvision.hikconnect.push.callback.HcMsgReceiverListener
import unnamed.LocalInfo
import unnamed.PushTokenHelper

/**
 *     desc   : 此类将推送SDK hcpush的不同channel推送接收到的信息重新整合
 */
class HcPushReceiver(val context:Context):HcMsgReceiverListener {


    override fun onNewTokenReceiver(token: String?) {
        if (LocalInfo.getInstance()!!.isPushReceiveEnabled()) {
            PushTokenHelper.setToken(token.orEmpty())
        }
    }



    override fun onEzPushReceiver(receiverInfo: PushReceiverInfo?) {
        if (LocalInfo.getInstance()!!.isPushReceiveEnabled()) {
            // This resolves to the PushReceiverInfo overload, which yields null for unsupported
            // channels, and that null is passed on.
            var hcPushReceiverInfo = ReceiverInfoTransformer.buildHcPushReceiverInfo(receiverInfo!!)
            HcPushReceiverHandler.handleReceive(hcPushReceiverInfo,context)
        }
    }

    override fun onEventReceiver(eventType: Int) {
        if (LocalInfo.getInstance()!!.isPushReceiveEnabled()) {
            // Event types 0, 6 and 7 mark push as enabled; any other value disables it.
            PushTokenHelper.setPushEnabled(eventType == 0 || eventType == 6 || eventType == 7)
        }
    }

    override fun onLogReceiver(log: String?) {
        val localInfo: LocalInfo = LocalInfo.getInstance()
    }
}
