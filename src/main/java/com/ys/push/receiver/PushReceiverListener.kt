/*
 * Callback that is handed a received push as an EzPushReceiverInfo.
 */
package com.ys.push.receiver

interface PushReceiverListener {
    fun onReceiver(ezPushReceiverInfo: EzPushReceiverInfo)
}
