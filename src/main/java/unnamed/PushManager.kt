package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.push.api.IPushClientManager

/**
 * Applies the push settings to the push channels: turns them on or off as the push switch says,
 * and registers the phone with the push server again.
 */
object PushManager {

    @JvmStatic
    val instance: PushManager
        get() = this

    @Volatile
    private var clientManager: IPushClientManager? = null

    /** Looks up the push channels' manager once. */
    fun prepare() {
        if (clientManager == null) {
            clientManager = ARouter.getInstance().navigation(IPushClientManager::class.java)
        }
    }

    /** Turns the channels on or off as PushTokenHelper's switch says. */
    @JvmStatic
    fun applyPushState() {
        val manager = clientManager ?: return
        if (PushTokenHelper.isPushEnabled()) manager.turnOnPush() else manager.turnOffPush()
    }

    /** Registers the channels with the push server anew. */
    @JvmStatic
    fun applyPushServer() {
        val manager = clientManager ?: return
        manager.turnOffPush()
        manager.turnOnPush()
    }
}
