/*
 * Receives a tapped push notification, hands its payload to HcPushClickHandler, and closes without
 * showing any UI of its own. ARouter injection runs first so that routed arguments are filled in.
 * An intent without extras ends the activity at once.
 */
package com.hikvision.hikconnect.push

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.push.v2.HcPushClickHandler
import unnamed.Logger

class MessageReceiverActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.info(TAG, "onCreate")
        ARouter.getInstance().inject(this) // 支持Arouter传参
        val intent = intent
        val extras = intent.extras
        if (extras == null) {
            finish()
            return
        }

        // The "ext", "message" and "id" extras are read as strings. Each may be null and is passed
        // to the handler as it is.
        val notificationExt = extras.getString("ext")
        val notificationMessage = extras.getString("message")
        val notificationId = extras.getString("id")

        Log.d(TAG, "fcm notification click in MessageReceiverActivity old&new sdk")
        Logger.debug(TAG, "notificationExt: $notificationExt")
        Logger.debug(TAG, "notificationMessage: $notificationMessage")

        HcPushClickHandler.handleNotificationInfo(this,
            notificationMessage, notificationExt, notificationId)

        // Finishes as soon as the click handler returns, whatever that handler did.
        finish()
    }

    companion object {

        private val TAG = "MessageReceiverActivity"
    }
}
