/*
 * Tells the push server whether this install is registered or logged out, but only while the
 * device list holds a Pyronix device. Each request repeats every 5 seconds on a single-thread
 * scheduled executor until it succeeds or runs out of retries. Starting a new loop shuts down the
 * previous one, and a loop clears the shared executor field only if that field still points to it.
 */
package unnamed

import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import com.ys.devicemgr.DeviceManager
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Pyronix 推送注册工具类。
 */
object PyronixPushUtil {

    private val TAG: String = PyronixPushUtil::class.java.simpleName
    /**
     * Counts the failures in the current loop and is reset to 0 whenever a loop starts.
     */
    private val retryCount = AtomicInteger(0)
    private var executor: ScheduledExecutorService? = null
    /**
     * Set once a token is in hand and registration starts. Non-forced calls then return until
     * unregisterPush clears it.
     */
    private var registrationSuppressed = false

    @JvmStatic
    fun registerPush(context: Context) {
        registerPushIfNeeded(context, false)
    }

    @JvmStatic
    fun registerPushIfNeeded(context: Context, force: Boolean) {
        if (registrationSuppressed && !force) {
            return
        }
        val deviceInfoList: List<DeviceInfoExt> = DeviceManager.getDevice()
        if (deviceInfoList.firstOrNull { it.deviceModel == DeviceModel.PYRONIX } == null) {
            return
        }

        PushTokenHelper.fetchToken { pushToken ->
            if (pushToken.isBlank()) return@fetchToken
            shutdownExecutor()
            registrationSuppressed = true
            val deviceId = getAndroidId(context.applicationContext)
            val tokenCopy = pushToken
            retryCount.set(0)
            val own = Executors.newScheduledThreadPool(1)
            executor = own
            // The first attempt runs at once, and each later one runs 5 seconds after the previous
            // one ends.
            own.scheduleWithFixedDelay(object : Runnable {
                override fun run() {
                    Logger.log(TAG, "第" + retryCount.get() + "次执行，pushId=" + tokenCopy + "，deviceId=" + deviceId)
                    try {
                        PushRequest.updatePushStatus(tokenCopy, deviceId, "registered", "2.02.062").remote()
                        Logger.log(TAG, "register push succeed, retry count=" + retryCount.get())
                        shutdownOwnExecutor(own)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Logger.log(TAG, "第" + retryCount.get() + "次执行失败，原因：" + e.message)
                        retryCount.incrementAndGet()
                        // Example: failures raise the count to 1, 2, 3 and then 4, and the loop
                        // stops at 4, so at most four attempts are made.
                        if (retryCount.get() > 3) {
                            shutdownOwnExecutor(own)
                        }
                    }
                }
            }, 0L, 5L, TimeUnit.SECONDS)
        }
    }

    @JvmStatic
    fun unregisterPush(context: Context) {
        val deviceInfoList: List<DeviceInfoExt> = DeviceManager.getDevice()
        val found = deviceInfoList.firstOrNull { it.deviceModel == DeviceModel.PYRONIX } ?: return
        registrationSuppressed = false

        // Unlike registration, this reads the cached token without a fetch and stops when the
        // token is empty.
        val pushToken = PushTokenHelper.getToken()
        if (TextUtils.isEmpty(pushToken)) return

        shutdownExecutor()
        val deviceId = getAndroidId(context.applicationContext)
        val own = Executors.newScheduledThreadPool(1)
        executor = own
        retryCount.set(0)
        own.scheduleWithFixedDelay(object : Runnable {
            override fun run() {
                try {
                    PushRequest.updatePushStatus(pushToken, deviceId, "loggedout", "2.02.062").remote()
                    Logger.log(TAG, "unregister push succeed, retry count=" + retryCount.get())
                    shutdownOwnExecutor(own)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.log(TAG, "第" + retryCount.get() + "次执行失败，原因：" + e.message)
                    retryCount.incrementAndGet()
                    // Stops once the count reaches 3, so at most three attempts are made.
                    if (retryCount.get() >= 3) {
                        shutdownOwnExecutor(own)
                    }
                }
            }
        }, 0L, 5L, TimeUnit.SECONDS)
    }

    @Synchronized
    private fun shutdownExecutor() {
        if (executor != null) {
            executor!!.shutdown()
            executor = null
        }
    }

    @Synchronized
    private fun shutdownOwnExecutor(own: ScheduledExecutorService) {
        own.shutdown()
        // A newer loop may already own the field, so it is cleared only when it still holds this
        // loop's executor.
        if (executor === own) {
            executor = null
        }
    }

    private fun getAndroidId(context: Context): String {
        return Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }
}
