package com.ys.push

import android.content.Context
import com.ys.push.client.BasePushClient
import com.ys.push.client.PushClientManager
import com.ys.push.client.PushDispatchClientStateListener
import com.ys.push.common.LogHelper
import com.ys.push.common.PushOptions
import com.ys.push.request.PushRequestManager

/**
 * The push SDK's entry: once started it picks a push channel (FCM, else XMPP), registers the
 * phone's token with the push server, and hands the pushes it receives to the listeners of
 * PushReceiverManager.
 */
object YSPush {

    private var context: Context? = null
    private var pushOptions: PushOptions? = null

    @Volatile
    private var open = false

    private val dispatchListener = object : PushDispatchClientStateListener {
        override fun startDispatchClient() {
            LogHelper.d("YSPush startDispatchClient")
        }

        override fun dispatchClientSuccess(pushClient: BasePushClient) {
            val context = context ?: return
            PushRequestManager.getInstance().register(pushClient, pushOptions, context)
        }

        override fun dispatchClientFail() {
            LogHelper.d("YSPush no push client available")
        }
    }

    /** Opens the push with the options it registers with, and starts choosing a channel. */
    @JvmStatic
    fun start(context: Context, options: PushOptions) {
        this.context = context.applicationContext
        pushOptions = options
        open = true
        PushClientManager.instance.pushClientStateListener = dispatchListener
        startDispatchClient()
    }

    @JvmStatic
    fun startDispatchClient() {
        val context = context ?: return
        PushClientManager.instance.startDispatchPushClient(context)
    }

    @JvmStatic
    fun isOpen(): Boolean = open

    @JvmStatic
    fun isRegister(): Boolean = PushRequestManager.getInstance().requestState == PushRequestManager.REGISTERED

    /** The key of the channel in use ("fcm", "xmpp"), or null before one is chosen. */
    @JvmStatic
    fun registerType(): String? = PushClientManager.instance.currentPushClient?.key

    @JvmStatic
    fun getToken(): String? = PushClientManager.instance.currentPushClient?.getToken()
}
