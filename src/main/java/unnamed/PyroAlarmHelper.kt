/*
 * Keeps a list of alarm logs converted from Pyronix messages, and reports whether any device known
 * to DeviceManager has the PYRONIX model.
 */
package unnamed

import com.hikvision.hikconnect.sdk.alarm.AlarmLogInfoEx
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import com.hikvision.hikconnect.sdk.pyronix.bean.PyroMsgInfo
import com.ys.devicemgr.DeviceManager

object PyroAlarmHelper {
    private val alarmLogs = ArrayList<AlarmLogInfoEx>()

    @JvmStatic
    fun updateAlarmLogs(msgs: List<PyroMsgInfo>) {
        // Clearing first makes each call replace the stored logs instead of appending to them.
        alarmLogs.clear()
        alarmLogs.addAll(msgs.map { it.convertAlarmInfo() })
    }

    @JvmStatic
    fun hasPyronixDevice(): Boolean {
        for (deviceInfo in DeviceManager.getDevice()) {
            if (deviceInfo.deviceModel == DeviceModel.PYRONIX) {
                return true
            }
        }
        return false
    }
}
