/*
 * Keeps volatile push flags and a token for other threads to read, and forwards push state and
 * push server changes to PushManager. It also reads the Firebase instance token, either from
 * Firebase's cache or through an asynchronous fetch.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.google.firebase.iid.FirebaseInstanceId
import com.hikvision.hikconnect.push.api.IPushClientManager

object PushTokenHelper {

    @Volatile
    private var pushEnabled = false

    @Volatile
    private var registered = false

    @Volatile
    private var connected = false

    @Volatile
    private var token = ""

    /** The test screen's switch of the new push SDK, as stored. */
    @JvmStatic
    val sUseNewSdk: Boolean
        get() = PreferenceKeys.useNewPushSdk.get() == true

    /**
     * Looked up through ARouter once, on first access.
     */
    private val hcPushClientManager: IPushClientManager by lazy {
        ARouter.getInstance().navigation(IPushClientManager::class.java)
    }

    @JvmStatic
    fun setToken(token: String) {
        this.token = token
    }

    @JvmStatic
    fun setPushEnabled(enabled: Boolean) {
        this.pushEnabled = enabled
    }

    @JvmStatic
    fun isPushEnabled(): Boolean = pushEnabled

    @JvmStatic
    fun isRegistered(): Boolean = registered

    @JvmStatic
    fun isConnected(): Boolean = connected

    @JvmStatic
    fun updatePushState(connected: Boolean) {
        if (connected) {
            PushManager.instance.prepare()
            PushManager.applyPushState()
        } else {
            PushManager.instance.prepare()
            PushManager.applyPushState()
        }
    }

    @JvmStatic
    fun updatePushServer(connected: Boolean) {
        if (connected) {
            PushManager.instance.prepare()
            PushManager.applyPushServer()
        } else {
            PushManager.instance.prepare()
            PushManager.applyPushServer()
        }
    }

    /* 读取当前缓存访问Token信息 */
    @JvmStatic
    fun getToken(): String {
        // Returns the token Firebase already holds without waiting, or an empty string when it has
        // none.
        val informApplication = FirebaseInstanceId.getInstance()
        return informApplication.token.orEmpty()
    }

    @JvmStatic
    fun fetchToken(callback: (String) -> Unit) {
        // The callback gets the fetched token, or an empty string when the task fails or yields no
        // token. It runs when the Firebase task completes, not before fetchToken returns.
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val result = task.result
                    callback(result?.token.orEmpty())
                } else {
                    callback("")
                }
            }
            .addOnFailureListener {
                callback("")
            }
    }
}
