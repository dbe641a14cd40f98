/*
 * Adapts the EzLongLink singleton to IPushClient as the LongLink push type. initialize must run
 * first: it stores the options and registers a callback that passes logs, data payloads wrapped in
 * PushReceiverInfo, and event codes to the listener. turnOnPush restarts the link with the stored
 * connection settings, but only when every required string is non-empty; turnOffPush tears it
 * down. For this type the token methods and click parsing give no result.
 */
package com.hikvision.hikconnect.push.longlink

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Route
import com.ezviz.longlink.EzLongLink
import com.hikvision.hikconnect.push.api.IPushClient
import com.hikvision.hikconnect.push.bean.PushReceiverInfo
import com.hikvision.hikconnect.push.bean.PushType
import com.hikvision.hikconnect.push.callback.HcMsgReceiverListener
import com.hikvision.hikconnect.push.callback.IPushOptions
import org.json.JSONObject
import java.util.HashMap

@Route(path = "/longlink/push/client")
class LongLinkPushClient : IPushClient {

    private val TAG = "HCPush_LongLink"
    private var logEnable: Boolean = false

    override fun getType(): PushType = PushType.LongLink

    override fun init(context: Context?) {
        if (logEnable) Log.i(TAG, "LongLinkPushClient created.")
    }

    /**
     * Reading this before initialize, as turnOnPush and eventCallback do, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var iPushOptions: IPushOptions
    override fun initialize(context: Context?, pushOptions: IPushOptions, listener: HcMsgReceiverListener?) {
        iPushOptions = pushOptions
        EzLongLink.getInstance().setEzLongLinkCallbackListener(object : EzLongLink.EzLongLinkCallbackListener {
            override fun logCallback(s: String?) {
                if (logEnable) Log.i(TAG, "logCallback : $s")
                // Drops null log lines; any other text, empty included, reaches the listener.
                if (s != null) {
                    listener?.onLogReceiver(s)
                }
            }

            override fun dataCallback(s: String?) {
                if (logEnable) Log.i(TAG, "logCallback : $s")
                // Ignores null or empty payloads, so no PushReceiverInfo is built for them.
                if (s.isNullOrEmpty()) return
                // Each top-level key maps to its value's string form, e.g. {"a":1,"b":{"c":2}}
                // gives a→"1" and b→"{\"c\":2}". A payload that isn't a JSON object fails to parse
                // and leaves extras empty.
                val extras = HashMap<String, String?>()
                try {
                    val jsonObject = JSONObject(s)
                    val keys = jsonObject.keys()
                    for (key in keys) {
                        extras[key] = jsonObject.opt(key)?.toString()
                    }
                } catch (e: Exception) {
                    if (logEnable) e.printStackTrace()
                }
                // Hands over the raw payload with the extras, so receivers still get it when
                // parsing failed.
                val receiverInfo = PushReceiverInfo(PushType.LongLink, extras, s)
                listener?.onEzPushReceiver(receiverInfo)
            }

            override fun eventCallback(i: Int) {
                // the session token is never written to the log
                if (logEnable) Log.i(TAG, "eventCallback : $i" +
                                    " address : ${iPushOptions.serverAddress}" +
                                    " port : ${iPushOptions.serverPort}" +
                                    " configPath : ${iPushOptions.configPath} " +
                                    "appType : ${iPushOptions.appType}" +
                                    " phoneId ${iPushOptions.phoneId}" +
                                    " userId ${iPushOptions.userId}" +
                                    " session : ***\"")

                listener!!.onEventReceiver(i)
            }
        })
    }

    /**
     * Reports support for every context.
     */
    override fun isSupport(context: Context?): Boolean = true

    override fun turnOnPush() {
        val address = iPushOptions.serverAddress
        val port = iPushOptions.serverPort
        val configPath = iPushOptions.configPath
        val appType = iPushOptions.appType
        val phoneId = iPushOptions.phoneId
        val userId = iPushOptions.userId
        val session = iPushOptions.session
        val isLog = if (iPushOptions.isEnableLog) 0 else 1

        if (logEnable) Log.i(TAG, "turnOnPush address : $address port : $port configPath : $configPath " +
                "appType : $appType phoneId $phoneId userId $userId session : ***")
        // Port is not checked. If any of the six strings is null or empty, the call does nothing
        // and leaves the current link as it is.
        if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(configPath) && !TextUtils.isEmpty(appType)
                && !TextUtils.isEmpty(phoneId) && !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(session)) {
            // Stops and finalizes first, so a repeated turnOnPush ends the old session before
            // reconnecting with the current options.
            EzLongLink.getInstance().stop()
            EzLongLink.getInstance().fini()
            // address is non-null here because TextUtils.isEmpty returns true for null.
            EzLongLink.getInstance().initliaze(address!!, port, configPath, appType, phoneId, userId, session, isLog)
            EzLongLink.getInstance().start()
        }
    }

    /**
     * Needs no options, so it works even before initialize.
     */
    override fun turnOffPush() {
        EzLongLink.getInstance().stop()
        EzLongLink.getInstance().fini()
    }

    override fun getTokenSync(): String? = null

    override fun getTokenAsync(successCallback: (String?) -> Unit, failedCallback: (Exception?) -> Unit) {

    }

    override fun parseIntentFromClick(intent: Intent?): PushReceiverInfo? = null

}
