/*
 * Holds the push server host and port, persisted through PreferenceKeys.pushEnv as "host:port". It
 * also exposes read-only push state from YSPush, FcmPushClient and AppManager's server info. The
 * init block loads the saved value once, on first use of the object. savePushServer and
 * clearPushServer update both the fields and the stored value.
 */
package unnamed

import com.hikvision.hikconnect.sdk.util.Utils
import com.ys.push.YSPush
import com.ys.push.client.fcm.FcmPushClient

object PushConfig {

    private var pushHost: String? = null

    private var pushPort: Int = 0

    private var testPushUrlKey = "KEY_TEST_PUSH_URL"

    init {
        val pushEnv = PreferenceKeys.pushEnv.get()// saved push server, as host:port
        if (!pushEnv.isNullOrEmpty()) {
            // A value is loaded only if it splits into exactly two parts and Utils.isNumeric accepts the
            // port. Otherwise the host stays null and the port 0.
            val split = pushEnv.split(":")
            if (split.size == 2 && Utils.isNumeric(split[1])) {
                pushHost = split[0]
                pushPort = Integer.parseInt(split[1])
            }
        }
    }

    @JvmStatic
    fun savePushServer(host: String, port: Int): Boolean {
        pushHost = host
        pushPort = port
        // For example, host "h" with port 8080 is stored as "h:8080", which init splits back into
        // both fields.
        PreferenceKeys.pushEnv.set("$pushHost:$pushPort")
        // Always returns true.
        return true
    }

    @JvmStatic
    fun getPushHost(): String {
        // A host that was never loaded or was cleared reads as an empty string.
        return pushHost ?: ""
    }

    @JvmStatic
    fun getPushPort(): Int {
        return pushPort
    }

    @JvmStatic
    fun getRegisterUrl(): String {
        return FcmPushClient.currentRegisterUrl ?: ""
    }

    @JvmStatic
    fun getServerPushAddr(): String {
        val pushAddr = AppManager.getInstance().serverInfo?.rawPushAddr
        // A null and an empty address both give "".
        return if (!pushAddr.isNullOrEmpty()) {
            pushAddr
        } else {
            ""
        }
    }

    @JvmStatic
    fun getServerHttpsPort(): Int {
        return AppManager.getInstance().serverInfo?.pushHttpsPort ?: 0
    }

    @JvmStatic
    fun isRegistered(): Boolean {
        return YSPush.isRegister()
    }

    @JvmStatic
    fun getRegisterType(): String {
        return YSPush.registerType() ?: ""
    }

    @JvmStatic
    fun getToken(): String {
        return YSPush.getToken() ?: ""
    }

    @JvmStatic
    fun clearPushServer() {
        pushHost = null
        pushPort = 0
        // The empty value stored here is skipped by init, so the next load leaves the host null
        // and the port 0.
        PreferenceKeys.pushEnv.set("")
    }

}
