/*
 * Keeps one shared alarm record, a mode and an enabled flag as process-wide state, and reset
 * returns them to null, mode 1 and false.
 */
package unnamed

import com.hikvision.hikconnect.sdk.alarm.AlarmLogInfoEx

object AlarmStateHolder {
    private var alarmInfo: AlarmLogInfoEx? = null
    private var mode = 1
    private var enabled = false

    @JvmStatic
    fun getAlarmInfo(): AlarmLogInfoEx? {
        return alarmInfo
    }

    @JvmStatic
    fun update(info: AlarmLogInfoEx?, mode: Int, enabled: Boolean) {
        // While the push switch is off, the call is ignored and none of the three values change.
        if (!PushSwitchConfig.isEnabled()) return
        alarmInfo = info
        this.mode = mode
        this.enabled = enabled
    }

    @JvmStatic
    fun getMode(): Int {
        return mode
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        return enabled
    }

    @JvmStatic
    fun reset() {
        alarmInfo = null
        enabled = false
        mode = 1
    }
}
