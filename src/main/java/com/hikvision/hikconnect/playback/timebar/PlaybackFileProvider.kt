package com.hikvision.hikconnect.playback.timebar

import com.ys.ezplayer.remoteplayback.RemotePlayBackManager
import unnamed.DeviceCameraItem
import unnamed.LocalInfo
import unnamed.Logger
import java.util.Calendar
import java.util.Date

/**
 * Which days of a month hold records of a camera, for the playback calendar: on the device's
 * storage (getFileDays) or in the cloud (getFileDates). Each call searches the whole month through
 * the player's record search; it blocks, so callers run it off the main thread.
 */
class PlaybackFileProvider private constructor() {

    /** The days (1-31) of month's month with records on the device; none when the search fails. */
    fun getFileDays(serial: String, channelNo: Int, month: Date): Set<Int> {
        val (start, end) = monthRange(month)
        val days = HashSet<Int>()
        try {
            val manager = createManager(serial, channelNo) ?: return days
            val device = manager.deviceInfo
            val search = manager.remoteFileSearch
            // the search keeps only the records that end within its day, today unless set
            search.setCurrentDay(start, end)
            if (device.isLoggedIn) {
                search.searchFileNetSDK(device, manager.channelNo, start, end)
            } else {
                search.searchFileNew(device, manager.channelNo, start, end, manager.subordinateDeviceInfo.localDeviceIp)
            }
            for (file in search.fileList) {
                addDays(days, file.startTime.timeInMillis, file.endTime.timeInMillis, start, end)
            }
        } catch (e: Exception) {
            Logger.log(TAG, "getFileDays failed: $e")
        }
        return days
    }

    /** The days of the month (0-based) with records in the cloud; none when the search fails. */
    fun getFileDates(serial: String, channelNo: Int, year: Int, month: Int): List<Date> {
        val first = Calendar.getInstance().apply {
            clear()
            set(year, month, 1)
        }
        val (start, end) = monthRange(first.time)
        val days = HashSet<Int>()
        try {
            val manager = createManager(serial, channelNo) ?: return emptyList()
            val search = manager.remoteFileSearch
            // a cloud search covers the day of its start only: each day of the month up to now is
            // searched, its files added to the list
            val day = start.clone() as Calendar
            while (day.timeInMillis <= minOf(end.timeInMillis, System.currentTimeMillis())) {
                search.searchCloudFiles(day, day, manager.deviceInfo, manager.channelNo)
                day.add(Calendar.DAY_OF_MONTH, 1)
            }
            for (file in search.cloudFileList) {
                addDays(days, file.startTimeLong, file.stopTimeLong, start, end)
            }
        } catch (e: Exception) {
            Logger.log(TAG, "getFileDates failed: $e")
        }
        return days.sorted().map { day -> (first.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, day) }.time }
    }

    private fun createManager(serial: String, channelNo: Int): RemotePlayBackManager? {
        val item = DeviceCameraItem.FACTORY.fromSerial(serial, channelNo) ?: return null
        return RemotePlayBackManager(LocalInfo.getInstance().context, 1).apply {
            setDeviceCamera(item.deviceInfoEx, item.cameraInfoEx)
        }
    }

    /** The days of [start, end] that the record from..to touches. */
    private fun addDays(days: MutableSet<Int>, from: Long, to: Long, start: Calendar, end: Calendar) {
        val day = Calendar.getInstance().apply { timeInMillis = maxOf(from, start.timeInMillis) }
        val last = minOf(to, end.timeInMillis)
        while (day.timeInMillis <= last) {
            days.add(day.get(Calendar.DAY_OF_MONTH))
            day.add(Calendar.DAY_OF_MONTH, 1)
            day.set(Calendar.HOUR_OF_DAY, 0)
            day.set(Calendar.MINUTE, 0)
            day.set(Calendar.SECOND, 0)
            day.set(Calendar.MILLISECOND, 0)
        }
    }

    private fun monthRange(month: Date): Pair<Calendar, Calendar> {
        val start = Calendar.getInstance().apply {
            time = month
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val end = (start.clone() as Calendar).apply {
            add(Calendar.MONTH, 1)
            add(Calendar.MILLISECOND, -1)
        }
        return start to end
    }

    companion object {
        private const val TAG = "PlaybackFileProvider"
        private val instance = PlaybackFileProvider()

        @JvmStatic
        fun getInstance(): PlaybackFileProvider = instance
    }
}
