package com.hikvision.hikconnect.push.api

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.template.IProvider
import com.hikvision.hikconnect.push.bean.PushReceiverInfo
import com.hikvision.hikconnect.push.bean.PushType
import com.hikvision.hikconnect.push.callback.HcMsgReceiverListener
import com.hikvision.hikconnect.push.callback.IPushOptions

/**
 * The app's entry to the push channels: the long link and the best third-party channel.
 */
interface IPushClientManager : IProvider {

    fun initPush(context: Context, pushOptions: IPushOptions, listener: HcMsgReceiverListener, targetPushType: PushType?)

    fun turnOnPush()

    fun turnOffPush()

    /** The channels and tokens to register with the server, as JSON. */
    fun registerTokenJson(): String

    fun parseIntentFromClick(intent: Intent?): PushReceiverInfo?

    fun getTokenSync(): String

    fun getTokenAsync(callback: (token: String) -> Unit)

    fun getRegisterPushType(): List<PushType>

    fun getThirdPartPushType(): PushType?
}
