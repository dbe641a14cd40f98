/*
 * Forwards push-client calls to a single HcPushClientManager that initPush creates, replacing any
 * earlier one. Each forwarding method reads the current manager under this object's lock through
 * withInit and runs the call on it. Before initPush, calls do nothing and return null or their
 * stated fallback, such as an empty string or an empty list. The lock guards only reading and
 * swapping the reference; the forwarded work runs outside it.
 */
package com.hikvision.hikconnect.push.impl

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.push.api.IPushClientManager
import com.hikvision.hikconnect.push.bean.PushReceiverInfo
import com.hikvision.hikconnect.push.bean.PushType
import com.hikvision.hikconnect.push.callback.HcMsgReceiverListener
import com.hikvision.hikconnect.push.callback.IPushOptions
import com.hikvision.hikconnect.push.client.HcPushClientManager

/**
 * 客户端管理器实现
 */
@Route(path = "/push/clientManager")
class HcClientManagerImpl : IPushClientManager {

    override fun init(context: Context?) {

    }

    /**
     * Stays null until initPush; each initPush overwrites it, and this class never turns the old
     * manager off.
     */
    private var mCurrentPushClientManager: HcPushClientManager? = null

    override fun initPush(context: Context,
                          pushOptions: IPushOptions,
                          listener: HcMsgReceiverListener,
                          targetPushType: PushType?) {
        // Takes the same lock as withInit so that later readers see the newly built manager.
        synchronized(this) {
            mCurrentPushClientManager = HcPushClientManager(context, pushOptions, listener, targetPushType)
        }
    }

    override fun turnOnPush() {
        withInit {
            it.turnOnPush()
        }
    }

    override fun turnOffPush() {
        withInit {
            it.turnOffPush()
        }
    }

    /**
     * Returns an empty string, not null, when initPush has not run yet.
     */
    override fun registerTokenJson() = withInit {
        it.getRegisterTokenJson()
    } ?: ""

    /**
     * Has no fallback, so it yields null before initPush.
     */
    override fun parseIntentFromClick(intent: Intent?) = withInit {
        it.parseIntentFromClick(intent)
    }

    override fun getTokenSync() = withInit {
        it.getTokenSync()
    } ?: ""

    override fun getTokenAsync(callback: (token: String) -> Unit) {
        withInit {
            it.getTokenAsync(callback)
        }
    }

    override fun getRegisterPushType() = withInit {
        it.getRegisterPushType()
    } ?: emptyList()

    /**
     * Also yields null before initPush.
     */
    override fun getThirdPartPushType() = withInit {
        it.getThirdPartPushType()
    }

    /**
     * Copies the reference under the lock, then calls invoke without the lock so slow calls don't
     * block initPush; a concurrent initPush can swap managers while invoke still runs on the old
     * one.
     */
    private fun <T> withInit(invoke: (HcPushClientManager) -> T): T? {
        val hcPushClientManager = synchronized(this) {
            mCurrentPushClientManager
        } ?: return null
        return invoke(hcPushClientManager)
    }

}
