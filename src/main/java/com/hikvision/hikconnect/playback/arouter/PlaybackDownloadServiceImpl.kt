package com.hikvision.hikconnect.playback.arouter

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.sdk.arouter.PlaybackDownloadService
import com.hikvision.hikconnect.sdk.eventbus.PlaybackDownloadEvent
import com.hikvision.hikconnect.sdk.filesmgt.Image
import com.hikvision.hikconnect.sdk.localmgt.download.DownloadHelper
import org.greenrobot.eventbus.EventBus
import unnamed.DownloadListener
import unnamed.DownloadTask

/**
 * The album's cloud recordings on the shared [DownloadHelper]: an album video still in the cloud
 * is the download that saves to its file. The end of each download is told to the album as a
 * [PlaybackDownloadEvent].
 */
@Route(path = "/playback/downloadService")
class PlaybackDownloadServiceImpl : PlaybackDownloadService, DownloadListener {

    override fun init(context: Context?) {
        DownloadHelper.getInstance().addListener(this)
    }

    private fun taskOf(image: Image): DownloadTask? =
        DownloadHelper.getInstance().getTasks().firstOrNull { it.localPath == image.filePath }

    /** The status of the image's download (DownloadTask.STATUS_*), -1 when it has none. */
    override fun getDownloadStatus(image: Image): Int = taskOf(image)?.status ?: -1

    override fun getDownloadingStatus(): Int =
        if (DownloadHelper.getInstance().getTasks().any { it.status == DownloadTask.STATUS_DOWNLOADING }) 1 else 0

    /** Downloads the image's recording again, e.g. after it failed or was stopped. */
    override fun startDownload(image: Image) {
        taskOf(image)?.let { DownloadHelper.getInstance().addTask(it) }
    }

    /** The running download stops; its worker tells it as stopped. */
    override fun stopDownload() {
        DownloadHelper.getInstance().getTasks().filter { it.status == DownloadTask.STATUS_DOWNLOADING }
            .forEach { it.status = DownloadTask.STATUS_STOPPED }
    }

    override fun onFinish(task: DownloadTask) {
        EventBus.getDefault().post(PlaybackDownloadEvent(task.device.deviceSerial, task.channelNo, true))
    }

    override fun onError(task: DownloadTask, code: Int) {
        EventBus.getDefault().post(PlaybackDownloadEvent(task.device.deviceSerial, task.channelNo, false, code))
    }
}
