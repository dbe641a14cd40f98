package com.ys.push.log

import unnamed.SystemName

/** Statistics log entry of a push received: its id, kind (mt) and the server's time, version and user. */
class AppPushReceiverEvent(
    val mid: String?,
    val mt: Int,
    val t: String?,
    val ver: String?,
    val username: String?
) : SystemName("app_push_receiver")
