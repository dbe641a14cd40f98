package unnamed

import com.hikvision.hikconnect.sdk.alarm.AlarmLogInfoEx

/**
 * The alarm messages in memory: the list the message tab shows (newest first), the unread ones,
 * each device's, and every alarm seen by its id, so a push that repeats one is dropped and a
 * deleted one can still be looked up. An alarm that started the app waits in pendingAlarm until
 * the home screen shows it.
 */
class AlarmMessageStore private constructor() {

    val alarmLogList: MutableList<AlarmLogInfoEx> = ArrayList()

    val unreadLogList: MutableList<AlarmLogInfoEx> = ArrayList()

    @JvmField
    var pendingAlarm: AlarmLogInfoEx? = null

    private val deviceLogs = HashMap<String, MutableList<AlarmLogInfoEx>>()

    private val logCache = HashMap<String, AlarmLogInfoEx>()

    fun getAlarms(): MutableList<AlarmLogInfoEx> = alarmLogList

    /** Appends a page of alarms, skipping those already listed; onTop puts them first (a pushed alarm). */
    @Synchronized
    fun addAlarms(alarms: List<AlarmLogInfoEx>, onTop: Boolean = false) {
        for (alarm in alarms) {
            val id = alarm.alarmLogId
            if (id != null && alarmLogList.any { it.alarmLogId == id }) {
                continue
            }
            alarmLogList.add(if (onTop) 0 else alarmLogList.size, alarm)
            if (alarm.readState == 0) {
                unreadLogList.add(alarm)
            }
            alarm.deviceSerial?.let { deviceLogs.getOrPut(it) { ArrayList() }.add(alarm) }
            id?.let { logCache[it] = alarm }
        }
    }

    /** Whether the alarm is already known; remembers it when not. An alarm without an id counts as known. */
    @Synchronized
    fun isDuplicate(alarm: AlarmLogInfoEx): Boolean {
        val id = alarm.alarmLogId
        if (id.isNullOrEmpty()) {
            return true
        }
        return logCache.putIfAbsent(id, alarm) != null
    }

    @Synchronized
    fun findAlarmLog(alarmLogId: String?): AlarmLogInfoEx? = alarmLogList.firstOrNull { it.alarmLogId == alarmLogId } ?: logCache[alarmLogId]

    /** The alarms were deleted: they leave the lists, and stay known by their ids. */
    @Synchronized
    fun removeAlarms(alarmLogIds: Collection<String>) {
        alarmLogList.removeAll { it.alarmLogId in alarmLogIds }
        unreadLogList.removeAll { it.alarmLogId in alarmLogIds }
        deviceLogs.values.forEach { logs -> logs.removeAll { it.alarmLogId in alarmLogIds } }
    }

    fun clearAlarms() {
        alarmLogList.clear()
    }

    fun clearAlarmLogList() {
        alarmLogList.clear()
    }

    fun clearUnreadLogList() {
        unreadLogList.clear()
    }

    fun clearDeviceLogs() {
        deviceLogs.clear()
    }

    @Synchronized
    fun clearLogCache() {
        logCache.clear()
    }

    fun markAllRead() {
        alarmLogList.forEach { it.markRead() }
    }

    /** Nothing is unread any more. */
    fun clearUnreadState() {
        unreadLogList.forEach { it.markRead() }
        unreadLogList.clear()
    }

    companion object {
        private val instance = AlarmMessageStore()

        @JvmStatic
        fun getInstance(): AlarmMessageStore = instance
    }
}
