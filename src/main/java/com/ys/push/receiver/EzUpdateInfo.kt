package com.ys.push.receiver

/** What the statistics log keeps of a push: its id (mid), its kind (mt) and the server's fields. */
class EzUpdateInfo {
    var mid: String? = null
    var mt: Int = 0
    var serverTime: String? = null
    var serverVersion: String? = null
    var serverUserName: String? = null
}
