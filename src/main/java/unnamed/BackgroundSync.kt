package unnamed

import android.content.Context
import com.hikvision.hikconnect.sdk.eventbus.UnreadMessageEvent
import com.hikvision.hikconnect.sdk.pre.http.api.MessageApi
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

/**
 * The unread counts of the message tab: alarm messages, call logs (both from the cloud) and
 * Pyronix messages (stored on the phone). Every change is posted as the sticky
 * UnreadMessageEvent.
 */
class BackgroundSync private constructor() {

    @Volatile
    private var alarmCount = 0

    @Volatile
    private var callCount = 0

    @Volatile
    private var pyronixCount = 0

    private var scheduled: ScheduledFuture<*>? = null

    /** Fetches the alarm and call counts from the cloud, then posts them. */
    @Throws(YSNetSDKException::class)
    fun sync() {
        val counts = RetrofitFactory.getRetrofit().create(MessageApi::class.java).getUnreadCount().execute()
        alarmCount = counts.alarmCount
        callCount = counts.callCount
        refresh()
    }

    /** Posts the counts as they are. */
    fun refresh() {
        EventBus.getDefault().postSticky(UnreadMessageEvent(alarmCount, callCount, SaasUnreadCounter.unreadCount, pyronixCount))
    }

    /** Counts the unread Pyronix messages again, then posts. */
    fun update(context: Context?) {
        if (context != null) {
            pyronixCount = PyroDbManager.getInstance(context).getUnreadCount()
        }
        refresh()
    }

    fun refreshUnreadCount(context: Context?) = update(context)

    /** One alarm message was read or deleted. */
    fun decreaseUnreadCount(context: Context?) {
        if (alarmCount > 0) {
            alarmCount--
        }
        refresh()
    }

    fun clearUnreadCount(context: Context?) {
        alarmCount = 0
        refresh()
    }

    /** Every alarm message was marked read. */
    fun markAllRead(context: Context?) = clearUnreadCount(context)

    companion object {
        private const val SYNC_DELAY_SECONDS = 60L

        private val instance = BackgroundSync()

        private val scheduler = Executors.newSingleThreadScheduledExecutor { runnable ->
            Thread(runnable, "message-sync").apply { isDaemon = true }
        }

        @JvmStatic
        fun getInstance(): BackgroundSync = instance

        @Throws(YSNetSDKException::class)
        fun sync() = instance.sync()

        /** Syncs once more a minute from now (a sync already waiting is replaced). */
        @JvmStatic
        fun scheduleSync() {
            synchronized(instance) {
                instance.scheduled?.cancel(false)
                instance.scheduled = scheduler.schedule({
                    try {
                        instance.sync()
                    } catch (e: YSNetSDKException) {
                        Logger.e("BackgroundSync", "sync failed: ${e.errorCode}")
                    }
                }, SYNC_DELAY_SECONDS, TimeUnit.SECONDS)
            }
        }

        /** The unread alarm messages. */
        @JvmStatic
        fun getUnreadCount(context: Context?): Int = instance.alarmCount
    }
}
