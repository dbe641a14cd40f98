package unnamed

import android.app.Application
import com.hikvision.hikconnect.sdk.util.MD5Util
import com.hikvision.hikconnect.sdk.util.Utils
import com.ys.push.YSPush
import com.ys.push.client.PushClientManager
import com.ys.push.common.PushOptions
import com.ys.push.receiver.PushReceiverListener
import com.ys.push.receiver.PushReceiverManager

/**
 * Starts the app's push: the receiver gets every push, and the push SDK registers with the push
 * server given (the test server of PushConfig), else with the one the cloud named.
 */
object EzPushClient {

    /**
     * Without Google services FCM can't deliver, so only the other channels are tried.
     */
    fun prepare() {
        if (GlobalPreferences.isSupportGoogleService.get() != true) {
            PushClientManager.instance.removeClient(PushClientManager.FCM)
        }
    }

    @JvmStatic
    fun start(application: Application, host: String, port: Int, receiver: PushReceiverListener) {
        PushReceiverManager.instance.registerReceiverListener(receiver)
        YSPush.start(application, Options(application, host, port))
    }

    /** Read when the push registers, so a later login's session is the one sent. */
    private class Options(
        private val application: Application,
        private val host: String,
        private val port: Int
    ) : PushOptions {
        override fun getSession(): String? = UserManager.getSessionId()?.let { MD5Util.getMD5String(it) }

        override fun getUserName(): String? = UserManager.getUserInfo()?.username

        override fun getPushPort(): Int? = if (port > 0) port else PushConfig.getServerHttpsPort()

        override fun getPushAddress(): String? = if (host.isNotEmpty()) host else PushConfig.getServerPushAddr()

        override fun getAppType(): String = "LTS"

        override fun getVersionName(): String = Utils.getAppVersion(application)

        override fun getHardWareCode(): String? = LocalInfo.getInstance().phoneId

        override fun getProtoVer(): Int = -1
    }
}
