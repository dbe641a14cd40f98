/*
 * Provides the FCM side of push dispatch: it reports whether the device can use Google Play
 * services, fetches a Firebase instance ID token, and registers that token with the push server.
 * The token lives in mFCMToken, which getTokenAsyncLocked fills when the Firebase task completes
 * and which other code can also assign directly; readyToken and getToken read it. registerRequest
 * builds a register query from PushOptions and that token, sends it synchronously through
 * Retrofit, and on a reply of 1 stores the host and token in shared preferences and in the
 * companion's currentRegisterUrl. Listeners in fcmTokenChangeListenerList are stored here but are
 * notified by the caller that sets the token.
 */
package com.ys.push.client.fcm

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.ys.push.client.BasePushClient
import com.ys.push.client.PushGetTokenCallback
import com.ys.push.common.LogHelper
import com.ys.push.common.PushOptions
import com.ys.push.common.Utils
import com.ys.push.http.HttpHelper
import com.ys.push.http.PushApi
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.net.URLEncoder

class FcmPushClient : BasePushClient() {
    /**
     * Null until a token arrives; readyToken counts any non-null value as ready.
     */
    var mFCMToken: String? = null
    val fcmTokenChangeListenerList = ArrayList<FcmTokenChangeListener>()
    override var poritity: Int = FCM_PORITITY
    /**
     * Equal to PushClientManager.FCM, which is how getClientByKey finds this client.
     */
    override var key: String = "fcm"

    companion object {
        const val TAG = "FcmPushClient"
        const val FCM_PORITITY = 10
        /**
         * Kept in the companion, so every instance shares it; it holds the host:port of the last
         * successful registration, or null after a failed one.
         */
        var currentRegisterUrl: String? = null

        const val RESPONSE_SUCCEED = "1"
    }


    /**
     * Blocks the calling thread on call.execute(). It returns false without sending a request when
     * the options are null or when session, user name, port or address is missing.
     */
    override fun registerRequest(pushOptions: PushOptions?, context: Context): Boolean {
        if (pushOptions == null) {
            LogHelper.d("client $key ${"pushOptions is null"}")
            return false
        }
        val session = pushOptions.getSession()
        val userName = pushOptions.getUserName()
        val pushPort = pushOptions.getPushPort()
        val pushAddress = pushOptions.getPushAddress()
        if (session == null || userName == null || pushPort == null || pushAddress == null) {
            LogHelper.d("client $key session is null")
            return false
        }
        val appType = pushOptions.getAppType()
        val versionName = pushOptions.getVersionName()
        val hardWareCode = pushOptions.getHardWareCode()

        // An IPv6 literal is wrapped in brackets before the port is added, giving [address]:port;
        // any other host becomes host:port.
        val ipAddress = StringBuilder(
            if (Utils.isIPv6Address(pushAddress))
                "[$pushAddress]"
            else pushAddress
        )
            .append(":").append(pushPort).toString()
        // The whole query goes to fcmRegisterPush as a single string. User name, token and version
        // are URL-encoded; session, app type, hardware code and language are appended as they are.
        val builder = StringBuilder("https://").append(ipAddress).append("/inter.do?action=register")
        builder.append("&username=${encodeParam(userName)}").append("&type=14")
            .append("&appType=$appType").append("&sim=")
            .append(hardWareCode).append("&token=").append(encodeParam(getToken()))
        builder.append("&ver=${encodeParam(versionName)}").append("&sessionid=$session")
            .append("&language=").append(Utils.getLanguage(context))
        // -1 means no protocol version is set, so the parameter is left out.
        if (pushOptions.getProtoVer() != -1) {
            builder.append("&protoVer=${pushOptions.getProtoVer()}")
        }
        // the session id is masked so it does not end up in the log
        LogHelper.d("client $key ${"parameter=" + builder.toString().replace("&sessionid=$session", "&sessionid=***")}")
        // Stays empty when the HTTP status is not successful or an IOException is thrown, so the
        // success check below fails.
        var result = ""
        try {
            // The base URL is only the scheme and host:port, because the path and query travel in
            // the call argument.
            val url = "https://$ipAddress/"
            val converterFactory = GsonConverterFactory.create()
            val retrofit = HttpHelper.createRetrofit(url, converterFactory)
            val pushApi = retrofit.create(PushApi::class.java)
            // 2. 构建网络请求
            val call = pushApi.fcmRegisterPush(builder.toString())
            // 3. 通过同步的方法发起和请求
            val response = call.execute()
            // 4. 处理相应结果
            if (response.isSuccessful) {
                // Passing the body through toInt and back to text gives plain digits, so a success
                // reply compares equal to RESPONSE_SUCCEED.
                result = response.body()!!.toInt().toString()
            }
            LogHelper.d("client $key ${"response $result"}")
        } catch (e: IOException) {
            LogHelper.d("client $key ${"exception " + e.message}")
        }


        // 5.解析响应结果
        return if (RESPONSE_SUCCEED == result) {
            // Keys are prefixed with key, so this client writes fcmLEADER_HOST and fcmDEVICE_TOKEN
            // in the androidpn preferences.
            val preferences = context.getSharedPreferences("androidpn", Context.MODE_PRIVATE)
            val editor = preferences.edit()
            editor.putString("${key}LEADER_HOST", ipAddress)
            editor.putString("${key}DEVICE_TOKEN", getToken())
            editor.apply()
            currentRegisterUrl = ipAddress
            true
        } else {
            // Cleared on every failure, so a non-null value always comes from the latest
            // registration that succeeded.
            currentRegisterUrl = null
            false
        }
    }

    override fun getToken(): String? {
        return mFCMToken
    }

    /**
     * pushOptions and context are not used; the token comes only from Firebase.
     */
    override fun getTokenAsync(
        callback: PushGetTokenCallback,
        pushOptions: PushOptions?,
        context: Context?
    ) {
        getTokenAsyncLocked(callback)
    }

    /**
     * Returns true only when Utils.checkDevice passes and Play services reports SUCCESS; any
     * exception gives false.
     */
    override fun intercept(context: Context): Boolean {
        try {
            Utils.checkDevice(context)
            val isFcmAvailable = (GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context)
                    == ConnectionResult.SUCCESS)
            return isFcmAvailable
        } catch (e: Exception) {
            // device check failed or Play services unusable: FCM is not available
        }
        return false
    }

    override fun readyToken(): Boolean {
        return mFCMToken != null
    }


    fun registerFcmTokenChangeListener(fcmTokenChangeListener: FcmTokenChangeListener) {
        fcmTokenChangeListenerList.add(fcmTokenChangeListener)
    }

    fun removeFcmTokenChangeListener(fcmTokenChangeListener: FcmTokenChangeListener) {
        fcmTokenChangeListenerList.remove(fcmTokenChangeListener)
    }


    /**
     * Enables FCM auto-init, then asks Firebase for the instance ID. The result arrives later in
     * the Task listener. A successful task with no result still calls getTokenSuccess and leaves
     * mFCMToken null.
     */
    private fun getTokenAsyncLocked(callback: PushGetTokenCallback) {
        enableAutoInit()
        val firebaseInstanceId = FirebaseInstanceId.getInstance()
        firebaseInstanceId.getInstanceId()
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    callback.getTokenFail()
                    return@addOnCompleteListener
                }

                // Get new Instance ID token
                mFCMToken = task.getResult()?.getToken()
                callback.getTokenSuccess()
            }
    }

    /**
     * Encodes with UTF-8; a null value is turned into the text null before encoding.
     */
    private fun encodeParam(value: Any?): String {
        return URLEncoder.encode(value.toString(), "UTF-8")
    }

    private fun enableAutoInit() {
        //如果自动初始化未启用，启用自动初始化，进行Token获取
        if (!FirebaseMessaging.getInstance().isAutoInitEnabled()) {
            FirebaseMessaging.getInstance().setAutoInitEnabled(true)
        }
    }


}
