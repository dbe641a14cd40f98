package com.ys.push.request

import android.content.Context
import com.ys.push.client.BasePushClient
import com.ys.push.common.LogHelper
import com.ys.push.common.PushOptions

/**
 * Registers the chosen channel's token with the push server, off the main thread, and keeps the
 * state of that registration: NONE (not registered, a new token starts a dispatch), REQUESTING,
 * REGISTERED.
 */
class PushRequestManager private constructor() {

    @Volatile
    var requestState = NONE
        private set

    fun register(pushClient: BasePushClient, pushOptions: PushOptions?, context: Context) {
        synchronized(this) {
            if (requestState == REQUESTING) {
                return
            }
            requestState = REQUESTING
        }
        Thread {
            val registered = try {
                pushClient.registerRequest(pushOptions, context)
            } catch (e: Exception) {
                LogHelper.d("register ${pushClient.key} failed: ${e.message}")
                false
            }
            LogHelper.d("register ${pushClient.key} result $registered")
            requestState = if (registered) REGISTERED else NONE
        }.start()
    }

    companion object {
        const val NONE = 0
        const val REQUESTING = 1
        const val REGISTERED = 2

        private val instance = PushRequestManager()

        @JvmStatic
        fun getInstance(): PushRequestManager = instance
    }
}
