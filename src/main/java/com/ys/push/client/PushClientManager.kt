/*
 * Chooses one push client by walking an ordered list, FCM first and then XMPP, and stopping at the
 * first client that accepts the device and has or obtains a token. dispatchPushClient handles one
 * client: a refusal or a failed token fetch passes control to nextDispatchPushClient for the next
 * entry, and a success ends the walk in dispatchClientSuccess. dispatchClientState and the
 * optional listener are shared by all calls, and the listener is told when a walk starts, which
 * client won, or that every client failed. The enum has a single constant, so all callers share
 * this one list and state.
 */
package com.ys.push.client

import android.content.Context
import com.ys.push.client.fcm.FcmPushClient
import com.ys.push.client.xmpp.XmppPushClient
import com.ys.push.common.LogHelper
import unnamed.FeatureFlags

enum class PushClientManager {
    instance;

    /**
     * Set only by dispatchClientSuccess and never cleared when a walk fails, so it can still name
     * an earlier winner after dispatchClientFail.
     */
    var currentPushClient: BasePushClient? = null
    var pushClientStateListener: PushDispatchClientStateListener? = null
    /**
     * List position is the dispatch priority; if the list is empty, both start methods do nothing.
     */
    val pushClientList = ArrayList<BasePushClient>()


    /**
     * -1 means no walk has run yet; after that it switches between DISPATCHING_CLIENT and
     * DISPATCH_CLIENT_FINISH.
     */
    private var dispatchClientState = -1

    companion object {
        const val FCM = "fcm"
        const val XMPP = "xmpp"

        const val DISPATCHING_CLIENT = 0
        const val DISPATCH_CLIENT_FINISH = 1
    }

    init {
        FeatureFlags.isEnabled()
        pushClientList.add(FcmPushClient())
        pushClientList.add(XmppPushClient())
    }

    fun startDispatchPushClient(context: Context) {
        LogHelper.d("PushClientManager startDispatchPushClient dispatchClientState : $dispatchClientState")
        // Ignores the call while a walk is in progress, but starts a new walk from -1 or from
        // FINISH.
        if (dispatchClientState != DISPATCHING_CLIENT && pushClientList.isNotEmpty()) {
            dispatchClientState = DISPATCHING_CLIENT
            pushClientStateListener?.startDispatchClient()
            dispatchPushClient(pushClientList[0], context)
        }
    }

    /**
     * Skips the in-progress check, so a second walk can start while a token callback from the
     * first is still pending.
     */
    fun restartDispatchPushClient(context: Context) {
        LogHelper.d("PushClientManager restartDispatchPushClient dispatchClientState : $dispatchClientState")
        if (pushClientList.isNotEmpty()) {
            dispatchClientState = DISPATCHING_CLIENT
            pushClientStateListener?.startDispatchClient()
            dispatchPushClient(pushClientList[0], context)
        }
    }

    private fun dispatchPushClient(pushClient: BasePushClient, context: Context) {
        val intercept = pushClient.intercept(context)
        LogHelper.d("PushClientManager dispatchPushClient clientName ${pushClient.javaClass.simpleName} intercept $intercept")
        if (intercept) {
            if (pushClient.readyToken()) {
                dispatchClientSuccess(pushClient)
                return
            }
            LogHelper.d("PushClientManager startGetToken clientName ${pushClient.javaClass.simpleName}")
            pushClient.getTokenAsync(object : PushGetTokenCallback {
                override fun getTokenSuccess() {
                    dispatchClientSuccess(pushClient)
                    LogHelper.d("PushClientManager startGetTokenSuccess clientName ${pushClient.javaClass.simpleName}")
                }

                override fun getTokenFail() {
                    LogHelper.d("PushClientManager startGetTokenFail clientName ${pushClient.javaClass.simpleName}")
                    nextDispatchPushClient(pushClient, context)
                }
            })
        } else {
            nextDispatchPushClient(pushClient, context)
        }
    }

    private fun nextDispatchPushClient(pushClient: BasePushClient, context: Context) {
        LogHelper.d("PushClientManager nextDispatchPushClient clientName ${pushClient.javaClass.simpleName}")
        // The position is looked up by indexOf, so with [fcm, xmpp] a failing fcm gives 0 and
        // tries xmpp, and a failing xmpp gives 1, where 2 is not below 2, so the walk reports
        // failure.
        val index = pushClientList.indexOf(pushClient)
        if (index + 1 < pushClientList.size) {
            dispatchPushClient(pushClientList[index + 1], context)
        } else {
            dispatchClientState = DISPATCH_CLIENT_FINISH
            pushClientStateListener?.dispatchClientFail()
        }
    }


    private fun dispatchClientSuccess(pushClient: BasePushClient) {
        currentPushClient = pushClient
        dispatchClientState = DISPATCH_CLIENT_FINISH
        pushClientStateListener?.dispatchClientSuccess(pushClient)
    }

    fun getClientByKey(key: String):BasePushClient?{
        for(client in pushClientList){
            if(key==client.key){
                return client
            }
        }
        return null
    }

    /**
     * Removes only the first client with a matching key, and the break stops the loop as soon as
     * the list has been modified.
     */
    fun removeClient(key: String) {
        for(client in pushClientList){
            if(client.key==key){
                pushClientList.remove(client)
                break
            }
        }
    }


}
