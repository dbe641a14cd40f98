package unnamed

import com.hikvision.hikconnect.sdk.alarm.AlarmLogInfoEx

// 报警日志包装类
class AlarmLogWrapper(
    @JvmField val alarmLogInfoEx: AlarmLogInfoEx
)
