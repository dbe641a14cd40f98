/*
 * Converts pushes from different channels into HcPushReceiverInfo. One overload copies fields one
 * to one from an EzPushReceiverInfo. The other checks a PushReceiverInfo's type, reads an FCM
 * RemoteMessage's data map or parses a long-link JSON string, and keeps the source object on the
 * result.
 */
package com.hikvision.hikconnect.push.v2

import com.google.firebase.messaging.RemoteMessage
import com.hikvision.hikconnect.push.bean.PushReceiverInfo
import com.hikvision.hikconnect.push.bean.PushType
import com.hikvision.hikconnect.sdk.util.JsonUtils
import com.ys.push.common.LogHelper
import com.ys.push.receiver.EzPushReceiverInfo

/**
 *     desc   : 转换类 将推送不同channel推送接收到的信息转换为统一的HcPushReceiverInfo
 */
object ReceiverInfoTransformer {
    fun buildHcPushReceiverInfo(ezPushReceiverInfo:EzPushReceiverInfo):HcPushReceiverInfo{
        var hcPushReceiverInfo = HcPushReceiverInfo()
        hcPushReceiverInfo.id = ezPushReceiverInfo.id
        hcPushReceiverInfo.serverTime = ezPushReceiverInfo.serverTime
        hcPushReceiverInfo.serverVersion = ezPushReceiverInfo.serverVersion
        hcPushReceiverInfo.serverUserName = ezPushReceiverInfo.serverUserName
        hcPushReceiverInfo.ext = ezPushReceiverInfo.ext
        hcPushReceiverInfo.message = ezPushReceiverInfo.message
        hcPushReceiverInfo.sound = ezPushReceiverInfo.sound
        hcPushReceiverInfo.pyronix = ezPushReceiverInfo.pyronix
        hcPushReceiverInfo.pushType = ezPushReceiverInfo.pushType
        return hcPushReceiverInfo
    }


    /**
     * Returns null for any type other than Fcm or LongLink, and for Fcm when extra is not a
     * RemoteMessage.
     */
    fun buildHcPushReceiverInfo(receiverInfo: PushReceiverInfo):HcPushReceiverInfo?{
        var pushReceiverInfo:HcPushReceiverInfo? = null
            var hcPushReceiverInfo = HcPushReceiverInfo()
            hcPushReceiverInfo.originalReceiverInfo = receiverInfo

            if(receiverInfo.type == PushType.Fcm){
                var extra = receiverInfo.extra
                if(extra is RemoteMessage){
                    var fireBaseMessage = extra
                    LogHelper.d("onMessageReceived data " + fireBaseMessage.data)
                    var idata: MutableMap<String, String> = fireBaseMessage.data
                    // Keys are matched by name, so absent keys leave the empty defaults; t, ver
                    // and username map to serverTime, serverVersion and serverUserName.
                    for ((key, value) in idata) {
                        if ("id" == key) {
                            hcPushReceiverInfo.id = value
                        }

                        if ("ext" == key) {
                            hcPushReceiverInfo.ext = value
                        }

                        if ("message" == key) {
                            hcPushReceiverInfo.message = value
                        }

                        if ("t" == key) {
                            hcPushReceiverInfo.serverTime = value
                        }

                        if ("sound" == key) {
                            hcPushReceiverInfo.sound = value
                        }

                        if ("ver" == key) {
                            hcPushReceiverInfo.serverVersion = value
                        }

                        if ("username" == key) {
                            hcPushReceiverInfo.serverUserName = value
                        }

                        if ("pyxid" == key) {
                            var notification = fireBaseMessage.notification

                            // Pipe-joined string in which null parts print as "null"; e.g. no
                            // notification block, data message "M", pyxid "P" and no ipc give
                            // "5|M|P||null|".
                            hcPushReceiverInfo.pyronix = "5|" + (notification?.body
                                    ?: fireBaseMessage.data.get("message")) + "|" + fireBaseMessage.data.get("pyxid") + "||" + notification?.sound + "|" + (fireBaseMessage.data.get("ipc") ?: "")
                            // This overwrites sound with the notification's sound, which is null
                            // without a notification block; a "sound" data key iterated later
                            // replaces it again, so the map's iteration order decides the result.
                            hcPushReceiverInfo.sound = notification?.sound
                        }
                    }
                    // Set even when the data map is empty, so any RemoteMessage yields a result.
                    hcPushReceiverInfo.pushType = "fcm"
                    pushReceiverInfo = hcPushReceiverInfo
                }
            }else if(receiverInfo.type == PushType.LongLink){
                // A non-String extra throws ClassCastException out of this method; the JSON field
                // alert maps to message.
                var extra = receiverInfo.extra as String

                var linkPushReceiverBean: LongLinkPushReceiverBean = JsonUtils.fromJson(extra, LongLinkPushReceiverBean::class.java)
                if (linkPushReceiverBean != null){
                    hcPushReceiverInfo.id = linkPushReceiverBean.id
                    hcPushReceiverInfo.ext = linkPushReceiverBean.ext
                    hcPushReceiverInfo.message = linkPushReceiverBean.alert
                    hcPushReceiverInfo.sound = linkPushReceiverBean.sound
                    hcPushReceiverInfo.pushType = linkPushReceiverBean.pushType
                    pushReceiverInfo = hcPushReceiverInfo
                    return pushReceiverInfo
                }

            }
        return pushReceiverInfo
    }

}
