package com.ys.push.log

import unnamed.SystemName

/** Statistics log entry of a received doorbell or cat-eye push, written at once. */
class AppPushFbReceiverEvent(
    val mid: String?,
    val mt: Int,
    val t: String?,
    val ver: String?,
    val username: String?
) : SystemName("app_push_fb_receiver")
