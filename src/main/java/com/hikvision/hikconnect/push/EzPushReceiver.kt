/*
 * Bridges the push SDK listener to the app's own handling. Each received EzPushReceiverInfo is
 * converted by ReceiverInfoTransformer, then passed to HcPushReceiverHandler together with the
 * context given at construction.
 */
package com.hikvision.hikconnect.push

import android.content.Context
import com.hikvision.hikconnect.push.v2.HcPushReceiverHandler
import com.hikvision.hikconnect.push.v2.ReceiverInfoTransformer
import com.ys.push.receiver.EzPushReceiverInfo
import com.ys.push.receiver.PushReceiverListener

/**
 * 获取EzPushReceiverInfo消息的监听
 */
internal class EzPushReceiver(val context: Context) : PushReceiverListener {

    override fun onReceiver(ezPushReceiverInfo: EzPushReceiverInfo) {
        val hcPushReceiverInfo = ReceiverInfoTransformer.buildHcPushReceiverInfo(ezPushReceiverInfo)
        HcPushReceiverHandler.handleReceive(hcPushReceiverInfo, context)
    }
}
