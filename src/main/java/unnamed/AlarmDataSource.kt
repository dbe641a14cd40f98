package unnamed

import android.os.Handler
import android.os.Looper
import com.hikvision.hikconnect.sdk.pre.http.api.MessageApi
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3
import com.hikvision.hikconnect.sdk.pre.http.bean.message.AlarmListRespV3
import com.hikvision.hikconnect.sdk.pre.http.bean.message.FilterListResp
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.ys.ezdatasource.BaseDataRequest
import com.ys.ezdatasource.DataRequest

/**
 * The user's alarm messages in the cloud, as data requests: the list 15 at a time, the alarms of
 * one device and day, deleting and marking read (no ids: all), and the unread count.
 */
object AlarmDataSource {

    private const val PAGE_SIZE = 15

    private fun api(): MessageApi = RetrofitFactory.getRetrofit().create(MessageApi::class.java)

    private fun <T> remote(step: () -> T): DataRequest<T, YSNetSDKException> = object : BaseDataRequest<T, YSNetSDKException>() {
        override fun rawRemote(data: T?): T = step()
    }

    /** A page of alarms older than lastTime, the time of the last alarm shown ("" for the newest). */
    @JvmStatic
    fun getAlarmList(lastTime: String?): DataRequest<AlarmListRespV3, YSNetSDKException> =
        remote { api().getAlarmList(lastTime.orEmpty(), PAGE_SIZE).execute() }

    /** The alarms of a device (all devices when blank) between two times ("yyyy-MM-dd HH:mm:ss", blank for no bound). */
    @JvmStatic
    fun getFilterMessageList(deviceSerial: String?, startTime: String, endTime: String): DataRequest<FilterListResp, YSNetSDKException> =
        remote { api().getFilterAlarmList(deviceSerial.orEmpty(), startTime, endTime, PAGE_SIZE).execute() }

    /** Deletes the alarms on the cloud, then from the store (the caller clears the store when it deletes all). */
    @JvmStatic
    fun deleteAlarms(vararg alarmLogIds: String): DataRequest<BaseRespV3, YSNetSDKException> =
        remote {
            api().deleteAlarms(alarmLogIds.joinToString(",")).execute().also {
                val deleted = alarmLogIds.toSet()
                Handler(Looper.getMainLooper()).post { AlarmMessageStore.getInstance().removeAlarms(deleted) }
            }
        }

    @JvmStatic
    fun markAlarmsRead(vararg alarmLogIds: String): DataRequest<BaseRespV3, YSNetSDKException> =
        remote { api().readAlarms(alarmLogIds.joinToString(",")).execute() }

    /** Fetches the unread counts again (they reach the screens as UnreadMessageEvent); the alarm count. */
    @JvmStatic
    fun refreshUnreadCount(): DataRequest<Int, YSNetSDKException> =
        remote {
            BackgroundSync.getInstance().sync()
            BackgroundSync.getUnreadCount(null)
        }
}
