package unnamed

import com.hikvision.hikconnect.sdk.alarm.AlarmLogInfoEx
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.ys.ezdatasource.BaseDataRequest

/**
 * Fetches a page of the user's alarm messages from the cloud into the message store: the newest
 * page (getInstance), the page older than a time (forTime), or the newest page once a push tells
 * of an alarm (create), so that the alarm and those linked to it are listed.
 */
class RemoteAlarmSender private constructor(private val lastTime: String) :
    BaseDataRequest<List<AlarmLogInfoEx>, YSNetSDKException>() {

    override fun rawRemote(data: List<AlarmLogInfoEx>?): List<AlarmLogInfoEx> {
        val alarms = AlarmDataSource.getAlarmList(lastTime).remote().alarms.orEmpty()
        AlarmMessageStore.getInstance().addAlarms(alarms)
        return alarms
    }

    companion object {
        @JvmStatic
        fun getInstance(): RemoteAlarmSender = RemoteAlarmSender("")

        @JvmStatic
        fun create(alarmId: String?): RemoteAlarmSender = RemoteAlarmSender("")

        /** The page of alarms older than the time ("yyyy-MM-dd HH:mm:ss"). */
        @JvmStatic
        fun forTime(lastTime: String): RemoteAlarmSender = RemoteAlarmSender(lastTime)
    }
}
