/*
 * Tells a getTokenAsync caller whether the channel's token is available.
 */
package com.ys.push.client

interface PushGetTokenCallback {
    fun getTokenSuccess()

    fun getTokenFail()
}
