/*
 * Chooses and drives push channels: a long-link client plus at most one third-party client, each
 * obtained by ARouter path lookup. Construction builds the long-link client when allowed,
 * registers the FCM candidate, then dispatches to pick a supported third-party client. Public
 * methods read these two clients: on/off goes to both, token and type queries report from them,
 * and a missing client is skipped or yields empty values.
 */
package com.hikvision.hikconnect.push.client

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hikvision.hikconnect.push.api.IPushClient
import com.hikvision.hikconnect.push.bean.PushReceiverInfo
import com.hikvision.hikconnect.push.bean.PushType
import com.hikvision.hikconnect.push.callback.HcMsgReceiverListener
import com.hikvision.hikconnect.push.callback.IPushOptions
import com.hikvision.hikconnect.push.utils.LogHelper

class HcPushClientManager(private val context: Context,
                          private val iPushOptions: IPushOptions,
                          private val hcMsgReceiverListener: HcMsgReceiverListener,
                          /*如果不为null，则使用该推送*/
                          private val targetPushType: PushType? = null
) {
    private val TAG = "HCPush_Mgr"


    private var isLongLinkOn = false

    /**
     * Built only when no target is given or the target is LongLink.
     */
    private var longPushClient: IPushClient? = null

    /**
     * Third-party candidates in insertion order; a null value means the route gave no IPushClient.
     */
    private val pushClientRepo: MutableMap<PushType, IPushClient?> = mutableMapOf()

    /**
     * Set at most once by tryInitPushClient; while null, token, click and type queries return
     * empty or null.
     */
    private var currentThirdPartPushClient: IPushClient? = null

    private val routeCallback = object : NavigationCallback {
        override fun onLost(postcard: Postcard?) {
            LogHelper.i(TAG, "onLost Push ${postcard?.group}")
        }

        override fun onFound(postcard: Postcard?) {
            LogHelper.i(TAG, "onFound Push ${postcard?.group}")
        }

        override fun onArrival(postcard: Postcard?) {
            LogHelper.i(TAG, "onArrival Push ${postcard?.group}")
        }

        override fun onInterrupt(postcard: Postcard?) {}
    }


    init {
        //1.长连接
        if (targetPushType == null || targetPushType == PushType.LongLink) {
            // as? gives null on a missing route or a wrong type, and the long link is then skipped
            // everywhere.
            longPushClient = ARouter.getInstance().build(PushType.LongLink.path)
                    .navigation(context, routeCallback) as? IPushClient
            longPushClient?.initialize(context, iPushOptions, hcMsgReceiverListener)
        }
        //2.FCM
        pushClientRepo[PushType.Fcm] = ARouter.getInstance().build(PushType.Fcm.path)
                .navigation(context, routeCallback) as? IPushClient
        // Runs last so the repo is filled before candidates are tried.
        startDispatchClient()
    }

    /**
     * 分发不同的Push
     * */
    private fun startDispatchClient() {
        LogHelper.i(TAG, "startDispatchClient")
        // Keeps an already chosen client, so repeat calls change nothing.
        if (currentThirdPartPushClient != null) {
            LogHelper.i(TAG, "startDispatchClient currentThirdPartPushClient : ${currentThirdPartPushClient?.javaClass?.name}")
            return
        }
        //使用指定的推送渠道
        targetPushType?.let {
            tryInitPushClient(pushClientRepo[it])
            return
        }

        //否则遍历优先级
        for (pushClient in pushClientRepo.values) {
            if (tryInitPushClient(pushClient)) {
                break
            }
        }

    }

    /**
     * Initializes and records the client only when it reports support on this context; null counts
     * as unsupported.
     */
    private fun tryInitPushClient(pushClient: IPushClient?): Boolean {
        if (pushClient == null) return false
        val isSupport = pushClient.isSupport(context)
        LogHelper.i(TAG, "dispatch : ${pushClient.javaClass.name} isSupport : $isSupport")
        if (isSupport) {
            currentThirdPartPushClient = pushClient
            pushClient.initialize(context, iPushOptions, hcMsgReceiverListener)
            return true
        }
        return false
    }

    fun turnOnPush() {
        LogHelper.i(TAG, "turnOnPush")
        longPushClient?.turnOnPush()
        currentThirdPartPushClient?.turnOnPush()
    }

    fun turnOffPush() {
        LogHelper.i(TAG, "turnOffPush")
        longPushClient?.turnOffPush()
        currentThirdPartPushClient?.turnOffPush()
    }

    /**
     * With a long link and FCM token abc, the array holds {channel: 99} then {channel: 6,
     * channelRegisterJson: the string {"token":"abc"}}; the long-link entry has no token.
     */
    fun getRegisterTokenJson(): String {
        val jsonArray = JsonArray()
        /*常连接通道*/
        val longLinkObj = JsonObject().apply {
            longPushClient?.let {
                addProperty("channel", it.type.value)
                jsonArray.add(this)
            }
        }
        /*通道*/
        currentThirdPartPushClient?.let {
            // An empty or null token leaves the third-party entry out.
            if (!TextUtils.isEmpty(it.getTokenSync())) {
                val tokenJsonObj = JsonObject()
                tokenJsonObj.addProperty("token", it.getTokenSync())
                JsonObject().apply {
                    addProperty("channel", it.type.value)
                    addProperty("channelRegisterJson", tokenJsonObj.toString())
                    jsonArray.add(this)
                }
            }
        }
        LogHelper.i(TAG, "getRegisterTokenJson : $jsonArray")
        return jsonArray.toString()
    }

    fun parseIntentFromClick(intent: Intent?): PushReceiverInfo? {
        return currentThirdPartPushClient?.parseIntentFromClick(intent)
    }

    fun getTokenSync(): String {
        // Empty when no client is chosen or it returns null.
        return currentThirdPartPushClient?.getTokenSync().orEmpty()
    }

    fun getTokenAsync(callback: (String) -> Unit) {
        // With no client the callback gets "" once; the call below then does nothing.
        if (currentThirdPartPushClient == null) {
            callback("")
        }
        // The error callback also yields "", so failure looks like an empty token.
        currentThirdPartPushClient?.getTokenAsync({
            callback(it)
        }, {
            callback("")
        })
    }

    fun getRegisterPushType(): List<PushType> {
        // Third-party type first, then LongLink; empty when neither client exists.
        return mutableListOf<PushType>().apply {
            currentThirdPartPushClient?.type?.let {
                add(it)
            }
            longPushClient?.type?.let {
                add(it)
            }
        }
    }

    fun getThirdPartPushType(): PushType? {
        return currentThirdPartPushClient?.type
    }
}
