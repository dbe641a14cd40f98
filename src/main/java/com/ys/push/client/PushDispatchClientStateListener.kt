package com.ys.push.client

/** Follows PushClientManager while it chooses the push channel. */
interface PushDispatchClientStateListener {
    fun startDispatchClient()

    fun dispatchClientSuccess(pushClient: BasePushClient)

    /** No channel could run or get a token. */
    fun dispatchClientFail()
}
