package unnamed

import com.hikvision.hikconnect.sdk.alarm.AlarmLogInfoEx

/** An alarm pushed for the alarm hub whose page is open. */
class AlarmEvent(val alarmLogInfo: AlarmLogInfoEx)
