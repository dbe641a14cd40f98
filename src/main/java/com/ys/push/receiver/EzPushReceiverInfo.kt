package com.ys.push.receiver

/**
 * A push as the push SDK received it: the server's id, ext and message, its time, version and
 * user, the sound, a Pyronix record, and the channel it came over ("fcm", "xmpp").
 */
class EzPushReceiverInfo {
    var id: String = ""
    var ext: String = ""
    var message: String = ""
    var serverTime: String? = ""
    var serverVersion: String? = ""
    var serverUserName: String? = ""
    var sound: String? = ""
    var pyronix: String = ""
    var pushType: String = ""
}
