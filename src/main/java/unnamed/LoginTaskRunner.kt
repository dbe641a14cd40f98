package unnamed

import android.content.Context
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.push.api.IPushClientManager
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.ys.push.client.PushClientManager
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * Runs the work that waits for a logged-in user, off the main thread: once a session exists (at
 * the start, and after each sign-in) the cloud's server info is fetched and the push clients are started. A logout cancels what is queued and starts over with a new runner.
 */
class LoginTaskRunner private constructor() {

    @JvmField
    val scheduler: Scheduler.Worker = Schedulers.io().createWorker()

    fun run(context: Context) {
        if (!TextUtils.isEmpty(UserManager.getSessionId())) {
            // the push servers of the user's area; the kept ones serve when the cloud can't be asked
            try {
                AppManager.getInstance().updateServerInfo()
            } catch (e: YSNetSDKException) {
                Logger.warn("LoginTaskRunner", "no server info", e)
            }
            PushClientManager.instance.startDispatchPushClient(context)
            // the long link joins the user's push server, unless the user is signing out
            if (!LocalInfo.getInstance().loggingOut) {
                ARouter.getInstance().navigation(IPushClientManager::class.java)?.turnOnPush()
            }
        }
    }

    fun cancelAll() {
        scheduler.dispose()
    }

    companion object {
        @Volatile
        private var instance: LoginTaskRunner? = null

        @JvmStatic
        fun getInstance(): LoginTaskRunner = instance ?: synchronized(this) {
            instance ?: LoginTaskRunner().also { instance = it }
        }

        @JvmStatic
        fun get(): LoginTaskRunner = getInstance()

        @JvmStatic
        fun reset() {
            synchronized(this) {
                instance?.cancelAll()
                instance = null
            }
        }
    }
}
