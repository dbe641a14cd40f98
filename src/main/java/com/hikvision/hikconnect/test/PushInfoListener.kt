/*
 * Reads the push helper's flags and the stored platform preference on each tap and shows them, one
 * per line, in a dialog with an OK button.
 */
package com.hikvision.hikconnect.test

import android.app.AlertDialog
import android.view.View
import unnamed.PreferenceKeys
import unnamed.PushTokenHelper

/**
 * Shows the push client's state: the SDK in use, the chosen platform, registration and connection.
 */
class PushInfoListener(private val activity: HikTestActivity): View.OnClickListener{
    override fun onClick(v: View?) {
        val info = "new sdk: ${PushTokenHelper.sUseNewSdk}\n" +
            "platform: ${PreferenceKeys.newPushPlatform.get()}\n" +
            "enabled: ${PushTokenHelper.isPushEnabled()}\n" +
            "registered: ${PushTokenHelper.isRegistered()}\n" +
            "connected: ${PushTokenHelper.isConnected()}"
        AlertDialog.Builder(activity).setTitle("Push").setMessage(info).setPositiveButton(android.R.string.ok, null).show()
    }
}
