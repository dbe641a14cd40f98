package com.hikvision.hikconnect.sdk.localmgt.download

import com.hikvision.hikconnect.sdk.cloud.CloudFile
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.util.DatabaseUtil
import com.hikvision.hikconnect.sdk.util.GenerateFilePath
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.DownloadListener
import unnamed.DownloadTask
import unnamed.LocalInfo
import unnamed.Logger
import unnamed.PreferenceKeys

/**
 * The downloads of cloud recordings into the album: at most [MAX_DOWNLOADS] at once waiting or
 * running, run one after the other by one [Downloader]. Each download gets its album record at
 * once; the worker completes it when the file is saved.
 */
class DownloadHelper private constructor() {

    /** Told whenever the downloads change, e.g. to show how many run. */
    abstract class CloundDownloadListener {
        abstract fun onDownloadUpdated()
    }

    @JvmField
    val downloadListeners: MutableList<CloundDownloadListener> = CopyOnWriteArrayList()

    private val listeners = CopyOnWriteArrayList<DownloadListener>()
    private val tasks = CopyOnWriteArrayList<DownloadTask>()
    private var worker: Downloader? = null

    /** The worker's events, handed on to the listeners; the end of a task starts the next one. */
    private val workerListener = object : DownloadListener {
        override fun onStart(task: DownloadTask) {
            listeners.forEach { it.onStart(task) }
            updated()
        }

        override fun onProgress(task: DownloadTask, downloaded: Long, total: Long) {
            listeners.forEach { it.onProgress(task, downloaded, total) }
        }

        override fun onCoverDownloaded(task: DownloadTask) {
            listeners.forEach { it.onCoverDownloaded(task) }
        }

        override fun onComplete(task: DownloadTask) {
            tasks.remove(task)
            listeners.forEach {
                it.onComplete(task)
                it.onFinish(task)
            }
            next()
        }

        override fun onStop(task: DownloadTask) {
            listeners.forEach {
                it.onStop(task)
                it.onPause(task)
            }
            next()
        }

        override fun onError(task: DownloadTask, code: Int) {
            Logger.error(TAG, "download ${task.cloudFile.fileId} failed: $code")
            listeners.forEach { it.onError(task, code) }
            next()
        }
    }

    fun addListener(listener: DownloadListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: DownloadListener) {
        listeners.remove(listener)
    }

    /** Every download the helper holds, whatever its status. */
    fun getTasks(): List<DownloadTask> = tasks

    /** The downloads waiting or running. */
    fun getDownloadingCount(): Int = tasks.count { it.isActive }

    /**
     * Queues the download of the device's cloud file.
     *
     * @return 0 when queued, [RESULT_TOO_MANY] when [MAX_DOWNLOADS] downloads wait or run,
     * [RESULT_ALREADY_DOWNLOADING] when the file is downloading already
     */
    @Synchronized
    fun addDownloadTask(device: DeviceInfoExt, cloudFile: CloudFile): Int {
        if (tasks.any { it.isActive && it.isSameFile(device.deviceSerial, cloudFile) }) {
            return RESULT_ALREADY_DOWNLOADING
        }
        if (getDownloadingCount() >= MAX_DOWNLOADS) {
            return RESULT_TOO_MANY
        }
        tasks.removeAll { it.isSameFile(device.deviceSerial, cloudFile) }
        val deviceInfo = device.deviceInfoEx
        val start = Calendar.getInstance().apply { timeInMillis = cloudFile.startTime }
        val path = GenerateFilePath.getFilePath(PreferenceKeys.newAlbumFolderPath.get(), deviceInfo.deviceName, device.deviceSerial, start)
        val task = DownloadTask(deviceInfo, cloudFile, "$path.mp4", GenerateFilePath.getThumbnailPath(path) + ".jpg")
        val cameraId = deviceInfo.cameraInfos.firstOrNull { it.channelNo == task.channelNo }?.cameraID
        DatabaseUtil.addVideoRecord(LocalInfo.getInstance().context, cameraId, device.deviceSerial,
            task.channelNo, cloudFile.startTime, task.localPath, cloudFile.startTimeStr, cloudFile.stopTime, cloudFile.fileSize)
        queue(task)
        return 0
    }

    /** Queues a task again, e.g. one that failed or was stopped. */
    @Synchronized
    fun addTask(task: DownloadTask) {
        if (task.isActive && tasks.contains(task)) {
            return
        }
        task.completeSize = 0
        tasks.remove(task)
        queue(task)
    }

    private fun queue(task: DownloadTask) {
        task.status = DownloadTask.STATUS_WAITING
        tasks.add(task)
        listeners.forEach { it.onWaiting(task) }
        next()
    }

    /** Gives the first waiting task to the worker when it is free. */
    @Synchronized
    private fun next() {
        updated()
        val task = tasks.firstOrNull { it.status == DownloadTask.STATUS_WAITING } ?: return
        val current = worker
        if (current == null || !current.isRunning) {
            worker = Downloader().also {
                it.assignTask(task, workerListener)
                it.start()
            }
        } else if (current.isIdle) {
            if (current === Thread.currentThread()) {
                // The worker cannot wait for itself to park; another thread hands it the next task.
                Thread { next() }.start()
                return
            }
            // The worker parks after telling its end; wake it only once it waits, letting go of the lock meanwhile.
            while (current.isIdle && current.state != Thread.State.WAITING && current.state != Thread.State.TERMINATED) {
                (this as java.lang.Object).wait(10)
            }
            // Another call handed it a task meanwhile; that task's end starts the next one.
            if (!current.isIdle) return
            current.assignTask(task, workerListener)
            current.recover()
        }
    }

    private fun updated() {
        downloadListeners.forEach { it.onDownloadUpdated() }
    }

    companion object {
        private const val TAG = "DownloadHelper"

        /** The most downloads that wait or run at once. */
        const val MAX_DOWNLOADS = 9
        const val RESULT_TOO_MANY = 1001
        const val RESULT_ALREADY_DOWNLOADING = 1002

        private val shared by lazy { DownloadHelper() }

        @JvmStatic
        fun getInstance(): DownloadHelper = shared
    }
}
