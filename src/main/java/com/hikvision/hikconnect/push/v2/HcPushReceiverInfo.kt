/*
 * Mutable holder for one normalized push, filled by ReceiverInfoTransformer; originalReceiverInfo
 * keeps the source PushReceiverInfo.
 */
package com.hikvision.hikconnect.push.v2

import com.hikvision.hikconnect.push.bean.PushReceiverInfo

class HcPushReceiverInfo{
    var originalReceiverInfo: PushReceiverInfo? = null
    var serverTime: String? =""
    var serverVersion: String? =""
    var serverUserName: String? =""
    var pyronix: String =""
    var id: String =""
    var ext: String =""
    var message: String =""
    var sound: String? =""
    var pushType: String =""
}
