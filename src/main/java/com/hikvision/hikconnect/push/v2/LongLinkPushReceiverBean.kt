package com.hikvision.hikconnect.push.v2

/**
 * A push as the long link delivers it, in JSON: the server's id and ext, the alert text, the
 * sound and the push type.
 */
class LongLinkPushReceiverBean {
    var id: String = ""
    var ext: String = ""
    var alert: String = ""
    var sound: String? = null
    var pushType: String = ""
}
