package com.ys.push.client

import android.content.Context
import com.ys.push.common.PushOptions

/**
 * One push channel of the push SDK. PushClientManager tries the channels in order: the first
 * that intercepts (can run here) and gets a token is used, and registers with the push server.
 */
abstract class BasePushClient {

    abstract var poritity: Int

    abstract var key: String

    /** Registers the token with the push server; true when the server accepted it. Blocking. */
    abstract fun registerRequest(pushOptions: PushOptions?, context: Context): Boolean

    abstract fun getToken(): String?

    abstract fun getTokenAsync(callback: PushGetTokenCallback, pushOptions: PushOptions? = null, context: Context? = null)

    /** Whether the channel can run on this phone. */
    abstract fun intercept(context: Context): Boolean

    /** Whether a token is already at hand. */
    abstract fun readyToken(): Boolean
}
