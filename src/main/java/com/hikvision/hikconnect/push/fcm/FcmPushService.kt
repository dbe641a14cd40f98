/*
 * Receives Firebase token updates and messages and sends each one either to the listener that
 * FcmPushClient.initialize stored in the companion or to a processor looked up through ARouter.
 * The processor gets the event when push is disabled or no listener is set. Both callbacks check
 * the push-enabled flag on every call, so a change to it applies from the next event.
 */
package com.hikvision.hikconnect.push.fcm

import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.hikvision.hikconnect.arouter.HcPushBizService
import com.hikvision.hikconnect.arouter.IFcmServiceProcessor
import com.hikvision.hikconnect.push.bean.PushReceiverInfo
import com.hikvision.hikconnect.push.bean.PushType
import com.hikvision.hikconnect.push.callback.HcMsgReceiverListener

class FcmPushService : FirebaseMessagingService() {
    /**
     * Looked up only on first use, which happens only when the listener path is skipped; if it is
     * null, the event is dropped.
     */
    private val mOldProcessor: IFcmServiceProcessor? by lazy {
        ARouter.getInstance().navigation(IFcmServiceProcessor::class.java)
    }
    private var logEnable: Boolean = false

    override fun onNewToken(_token: String) {
        super.onNewToken(_token)
        if (logEnable) {
            Log.i(TAG, "FcmPushService onNewToken : $_token")
        }
        // While the push SDK is enabled, the listener that FcmPushClient.initialize set takes the
        // token; otherwise the older processor does.
        val listener = messageReceiverListener
        if (ARouter.getInstance().navigation(HcPushBizService::class.java).isPushEnabled() && listener != null) {
            listener.onNewTokenReceiver(_token)
            return
        }

        if (logEnable) {
            Log.i(TAG, "FcmPushService onNewToken old sdk")
        }
        mOldProcessor?.onNewToken(_token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        if (logEnable) {
            Log.i(TAG, "FcmPushService onMessageReceived")
        }
        // Runs for every incoming message: while the push SDK is enabled, the listener that
        // FcmPushClient.initialize set takes the payload; otherwise the older processor does.
        val listener = messageReceiverListener
        if (ARouter.getInstance().navigation(HcPushBizService::class.java).isPushEnabled() && listener != null) {
            // Passes the full message along with its data map so the listener can also read fields
            // outside the data payload.
            listener.onEzPushReceiver(PushReceiverInfo(PushType.Fcm, message.data, message))
            return
        }

        if (logEnable) {
            Log.i(TAG, "FcmPushService onMessageReceived old sdk")
        }
        // Only the notification's body, sound and title are passed on; each is null when the
        // message has no notification part.
        mOldProcessor?.onMessageReceived(message.data, message.notification?.body, message.notification?.sound,
            message.notification?.title)
    }

    companion object {
        private const val TAG = "HCPush_FcmPushService"

        /**
         * Written by FcmPushClient.initialize and read on each event; while it is null, events go
         * to the older processor.
         */
        var messageReceiverListener: HcMsgReceiverListener? = null
    }
}
