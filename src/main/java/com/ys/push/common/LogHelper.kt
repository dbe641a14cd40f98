package com.ys.push.common

import android.util.Log

/** The push SDK's log. */
object LogHelper {

    private const val TAG = "YSPush"

    @JvmStatic
    fun d(msg: String) {
        Log.d(TAG, msg)
    }
}
