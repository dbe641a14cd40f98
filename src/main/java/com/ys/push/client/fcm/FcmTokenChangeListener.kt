/*
 * Single-method callback that is handed a new token string.
 */
package com.ys.push.client.fcm

interface FcmTokenChangeListener {
    fun onNewToken(token: String)
}
