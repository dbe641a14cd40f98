package com.ys.push.client.xmpp

import android.content.Context
import com.ys.push.client.BasePushClient
import com.ys.push.client.PushGetTokenCallback
import com.ys.push.common.LogHelper
import com.ys.push.common.PushOptions

/**
 * The XMPP channel, the fallback when FCM can't run: its token is the phone's own device token.
 * The XMPP link to the push server (androidpn) is a push server's job and is not part of the
 * app, so registration reports that no link could be made.
 */
class XmppPushClient : BasePushClient() {
    override var poritity: Int = XMPP_PORITITY
    override var key: String = "xmpp"

    override fun registerRequest(pushOptions: PushOptions?, context: Context): Boolean {
        LogHelper.d("client $key no XMPP push server to link to")
        return false
    }

    override fun getToken(): String? = XmppDataManager.getInstance().deviceToken

    override fun getTokenAsync(callback: PushGetTokenCallback, pushOptions: PushOptions?, context: Context?) {
        if (readyToken()) callback.getTokenSuccess() else callback.getTokenFail()
    }

    /** Runs on any phone; makes the device token on first use. */
    override fun intercept(context: Context): Boolean {
        XmppDataManager.getInstance().loadDeviceToken(context)
        return true
    }

    override fun readyToken(): Boolean = XmppDataManager.getInstance().deviceToken != null

    companion object {
        const val XMPP_PORITITY = 20
    }
}
