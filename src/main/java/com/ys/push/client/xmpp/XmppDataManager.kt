/*
 * Hands out one shared instance whose loadDeviceToken returns the token from memory, else from the
 * stored preferences, else a fresh dashless UUID written back with apply.
 */
package com.ys.push.client.xmpp

import android.content.Context
import java.util.UUID

/**
 * The XMPP channel's data: the phone's device token, made once and kept in the "androidpn"
 * preferences.
 */
class XmppDataManager private constructor() {

    @Volatile
    var deviceToken: String? = null
        /**
         * Writable only by loadDeviceToken, so it reads null until that has run.
         */
        private set

    fun loadDeviceToken(context: Context): String {
        deviceToken?.let { return it }
        val preferences = context.getSharedPreferences("androidpn", Context.MODE_PRIVATE)
        val token = preferences.getString(KEY_DEVICE_TOKEN, null)
            ?: UUID.randomUUID().toString().replace("-", "").also {
                preferences.edit().putString(KEY_DEVICE_TOKEN, it).apply()
            }
        deviceToken = token
        return token
    }

    companion object {
        private const val KEY_DEVICE_TOKEN = "xmppDEVICE_TOKEN"

        private val instance = XmppDataManager()

        @JvmStatic
        fun getInstance(): XmppDataManager = instance
    }
}
