package com.hikvision.hikconnect.push.utils

import android.util.Log

/**
 * The push module's log.
 */
object LogHelper {

    @JvmStatic
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
