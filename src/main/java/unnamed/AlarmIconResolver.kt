/*
 * Maps an alarm type id to the drawable shown with the alarm message.
 */
package unnamed

import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.alarm.AlarmLogInfo
import com.hikvision.hikconnect.sdk.alarm.AlarmType

/** The icon of an alarm message, by its alarm type. */
object AlarmIconResolver {

    /**
     * Only alarmTypeId decides the icon; the alarm argument is never read.
     */
    @JvmStatic
    fun resolveIcon(alarm: AlarmLogInfo?, alarmTypeId: Int): Int = when (AlarmType.valueOf(alarmTypeId)) {
        // Any type not listed below falls to the unknown-alarm icon.
        AlarmType.MOTION_DETECTION -> R.drawable.msgpush_alarm_motion
        AlarmType.FACE_COMPARE_ALARM -> R.drawable.msgpush_alarm_face
        AlarmType.LICENSE_PLATE_ALARM -> R.drawable.msgpush_alarm_plate
        AlarmType.DOORBELL_ALARM -> R.drawable.msgpush_alarm_doorbell
        // Both battery levels share one icon.
        AlarmType.LOW_BATTERY, AlarmType.LOW_BATTERY_SERIOUS -> R.drawable.msgpush_alarm_battery
        else -> R.drawable.msgpush_alarm_unknown
    }
}
