package unnamed

import com.hikvision.hikconnect.sdk.alarm.AlarmLogInfoEx

/** A Pyronix panel's alarm was pushed while the app is in the foreground. */
class PyronixAlarmEvent(val alarmLogInfo: AlarmLogInfoEx)
