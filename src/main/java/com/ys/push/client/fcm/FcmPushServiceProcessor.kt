/*
 * Handles FCM callbacks routed through ARouter and passes them to the push modules. onNewToken
 * stores the new token in the FcmPushClient found by key, informs that client's token listeners,
 * and starts client dispatch when PushRequestManager reports requestState 0. onMessageReceived
 * copies the recognised data keys into an EzPushReceiverInfo, tags it as FCM and hands it to
 * PushReceiverManager. init does nothing.
 */
package com.ys.push.client.fcm

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.arouter.IFcmServiceProcessor
import com.ys.push.YSPush
import com.ys.push.client.BasePushClient
import com.ys.push.client.PushClientManager
import com.ys.push.common.LogHelper
import com.ys.push.receiver.EzPushReceiverInfo
import com.ys.push.receiver.PushReceiverManager
import com.ys.push.request.PushRequestManager

@Route(path = "/yspush/fcm/processor/deprecated")
class FcmPushServiceProcessor : IFcmServiceProcessor {

    override fun onNewToken(token: String) {
        LogHelper.d("onNewToken token $token")
        // requestState is checked here and again after the token is stored below.
        if (PushRequestManager.getInstance().requestState == 0) {
            YSPush.startDispatchClient()
        }
        val fcmPushClient: BasePushClient? = PushClientManager.instance.getClientByKey(PushClientManager.FCM)
        // The type check skips the token update when the fcm key is missing or maps to another
        // client class.
        if (fcmPushClient is FcmPushClient) {
            fcmPushClient.mFCMToken = token
            for (fcmTokenChangeListener in fcmPushClient.fcmTokenChangeListenerList) {
                if (token != null) {
                    fcmTokenChangeListener.onNewToken(token)
                }
            }
        }
        // By this point mFCMToken holds the new token, so a dispatch started here finds readyToken
        // true for FCM.
        if (PushRequestManager.getInstance().requestState == 0) {
            YSPush.startDispatchClient()
        }
    }

    override fun onMessageReceived(remoteMessageData: Map<String, String>?, notificationBody: String?, notificationSound: String?, notificationTitle: String?) {
        val ezServerInfo = EzPushReceiverInfo()
        if (remoteMessageData == null) {
            LogHelper.d("onMessageReceived ${"remoteMessage is null"}")
            return
        }
        LogHelper.d("onMessageReceived data " + remoteMessageData.toString())
        // Each recognised key fills one field and other keys are ignored. When pyxid is visited
        // after sound, the notification sound replaces the sound value from the data.
        remoteMessageData.forEach { (key, value) ->
            if ("id" == key) {
                ezServerInfo.id = value

            }
            if ("ext" == key) {
                ezServerInfo.ext = value
            }
            if ("message".equals(key)) {
                ezServerInfo.message = value
            }
            if ("t" == key) {
                ezServerInfo.serverTime = value
            }
            if ("sound".equals(key)) {
                ezServerInfo.sound = value
            }

            if ("ver" == key) {
                ezServerInfo.serverVersion = value
            }
            if ("username" == key) {
                ezServerInfo.serverUserName = value
            }
            if ("pyxid" == key) {
                ezServerInfo.apply {
                    // Joins six fields with pipes: the literal 5, the notification body or else
                    // the data message, the pyxid value, the notification title or else LTS, the
                    // notification sound (a null sound appears as the text null), and ipc or else
                    // an empty string.
                    pyronix = "5|" + (notificationBody ?: remoteMessageData["message"]) + "|" +
                            remoteMessageData["pyxid"] + "|" + (notificationTitle ?: "LTS") + "|" + notificationSound + "|" +
                            (remoteMessageData["ipc"] ?: "")
                }
                ezServerInfo.sound = notificationSound
            }

        }
        // Tagged with the same fcm key that PushClientManager uses for this client.
        ezServerInfo.pushType = PushClientManager.FCM
        PushReceiverManager.instance.onReceiver(ezServerInfo)
    }

    override fun init(context: Context?) {
    }

}
