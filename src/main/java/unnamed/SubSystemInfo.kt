package unnamed

import com.hikvision.hikconnect.axiom2.constant.SubStatusEnum

/**
 * An area (subsystem) of the hub as the main screen shows it: its arming state and whether it is
 * in alarm.
 */
data class SubSystemInfo(
    val id: Int,
    var status: SubStatusEnum,
    var name: String?,
    var alarmStatus: Boolean = false
) {
    /** The alarm flag, under the name the area list reads it. */
    val alarming: Boolean
        get() = alarmStatus
}
