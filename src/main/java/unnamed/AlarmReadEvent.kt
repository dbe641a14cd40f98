package unnamed

import com.hikvision.hikconnect.sdk.alarm.AlarmLogInfoEx

/**
 * An alarm was looked at in its detail: the alarm list marks it read. It names the alarm itself,
 * or its start time.
 */
class AlarmReadEvent private constructor(val alarmLogInfo: AlarmLogInfoEx?, val alarmStartTime: String?) {

    constructor(alarmLogInfo: AlarmLogInfoEx) : this(alarmLogInfo, null)

    constructor(alarmStartTime: String?) : this(null, alarmStartTime)

    override fun toString(): String = "AlarmReadEvent(alarmLogId=${alarmLogInfo?.alarmLogId}, alarmStartTime=$alarmStartTime)"
}
