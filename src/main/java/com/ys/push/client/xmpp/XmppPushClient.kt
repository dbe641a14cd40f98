package com.ys.push.client.xmpp

import android.content.Context
import android.net.Uri
import com.ys.push.client.BasePushClient
import com.ys.push.client.PushGetTokenCallback
import com.ys.push.common.LogHelper
import com.ys.push.common.PushOptions
import com.ys.push.common.Utils
import com.ys.push.http.HttpHelper
import com.ys.push.http.PushApi
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException

/**
 * The XMPP channel, the fallback when FCM can't run: its token is the phone's own device token,
 * which it registers with the push server as the FCM channel does with its own.
 */
class XmppPushClient : BasePushClient() {
    override var poritity: Int = XMPP_PORITITY
    override var key: String = "xmpp"

    /** True when the push server answered 1. Blocking. */
    override fun registerRequest(pushOptions: PushOptions?, context: Context): Boolean {
        val session = pushOptions?.getSession()
        val userName = pushOptions?.getUserName()
        val port = pushOptions?.getPushPort()
        val address = pushOptions?.getPushAddress()
        if (session == null || userName == null || port == null || address.isNullOrEmpty()) {
            LogHelper.d("client $key not logged in or no push server")
            return false
        }
        val host = "${if (Utils.isIPv6Address(address)) "[$address]" else address}:$port"
        val url = "http://$host/inter.do?action=register&username=${Uri.encode(userName.toString())}&type=$XMPP_TYPE" +
            "&appType=${pushOptions.getAppType()}&sim=${pushOptions.getHardWareCode()}&token=${getToken()}" +
            "&ver=${Uri.encode(pushOptions.getVersionName().toString())}&sessionid=${Uri.encode(session.toString())}&language=${Utils.getLanguage(context)}"
        return try {
            val api = HttpHelper.createRetrofit("http://$host/", GsonConverterFactory.create()).create(PushApi::class.java)
            api.fcmRegisterPush(url).execute().body() == 1
        } catch (e: IOException) {
            LogHelper.d("client $key ${"exception " + e.message}")
            false
        }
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
        /** The channel's type at the push server (FCM's is 14). */
        const val XMPP_TYPE = 1
    }
}
