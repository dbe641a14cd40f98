/*
 * Drives remote playback of one camera's recorded video for a download screen and keeps that
 * camera's cover picture in the image cache current. Calls such as startPlayback and stopPlayback
 * control a PlaybackProxy, which reports back through PlaybackHandler messages. Those messages
 * change the integer state, start the OSD timer, set the volume and update the view. While state
 * is 3, a Timer posts position updates every 500 ms and a stop once the on-screen time reaches
 * endTimeMillis. refreshThumbnail captures frames into the cover file, and startProgressPolling
 * copies that file to the download path once its size settles.
 */
package com.hikvision.hikconnect.playback.download

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Message
import com.hikvision.hikconnect.sdk.app.BasePresenter
import com.hikvision.hikconnect.sdk.camera.CameraInfoEx
import com.hikvision.hikconnect.sdk.common.NetworkManager
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.piccache.HCImageCache
import com.hikvision.hikconnect.sdk.util.FileUtil
import com.hikvision.hikconnect.sdk.util.Utils
import com.ys.ezplayer.remoteplayback.RemoteFileSearch
import java.io.File
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import unnamed.CasDeviceRepository
import unnamed.ImageCacheEntry
import unnamed.ImageSource
import unnamed.LocalInfo
import unnamed.Logger
import unnamed.MvpContract
import unnamed.PlaybackProxy
import unnamed.PlaybackDownloadContract

class PlaybackPresenter(private val view: PlaybackDownloadContract.PlayerView) : BasePresenter(view as MvpContract.View2), PlaybackDownloadContract.PlayerPresenter {
    companion object
    private val tag = "PlaybackPresenter"
    private val context: Context = LocalInfo.getInstance().getContext()
    private var playbackProxy: PlaybackProxy? = null
    /**
     * Bounds of the current request; endTimeMillis is read on the timer thread, and a null end
     * disables the automatic stop.
     */
    private var startTimeMillis: Long? = 0L
    private var endTimeMillis: Long? = 0L
    /**
     * Playback phase shared by all methods: 0 before any start, 1 while a start is pending, 2
     * after stopPlayback, 3 while playing; 4 and 5 are only read, by startPlayback and
     * resumePlayback.
     */
    private var state = 0
    private var timer: Timer? = null
    private var osdTimer: TimerTask? = null
    /**
     * Read from the activity's static accessors when the presenter is built; each !! throws
     * NullPointerException at construction if the value is null.
     */
    private val deviceInfo: DeviceInfoEx = PlaybackDownloadActivity.getDeviceInfo()!!
    private val cameraInfo: CameraInfoEx = PlaybackDownloadActivity.getCameraInfo()!!
    private val remoteFileSearch: RemoteFileSearch = PlaybackDownloadActivity.getRemoteFileSearch()!!

    inner class PlaybackHandler : Handler() {
        override fun handleMessage(msg: Message) {
            // Code 100 arrives every 500 ms from the OSD timer, so it is kept out of the debug
            // log.
            if (msg.what != 100) {
                Logger.debug(this@PlaybackPresenter.tag, "handleMessage: " + msg.what)
            }
            when (msg.what) {
                100 -> {
                    // If the proxy, its manager or the OSD time is null, the message is dropped
                    // without a seek.
                    this@PlaybackPresenter.view.seekTo(this@PlaybackPresenter.playbackProxy?.playbackManager?.getOSDTime()?.timeInMillis ?: return)
                    return
                }
                101 -> {
                    this@PlaybackPresenter.view.setVolume(40)
                    return
                }
                102 -> {
                    this@PlaybackPresenter.view.setVolume(60)
                    return
                }
                103 -> {
                    this@PlaybackPresenter.view.setVolume(80)
                    return
                }
                104 -> {
                    // The first frame is saved to both the cover and download files without being
                    // shown, then the cover is cleared so the video is visible.
                    this@PlaybackPresenter.refreshThumbnail(true, false, true)
                    this@PlaybackPresenter.view.showCover(null)
                    this@PlaybackPresenter.view.onPlaybackStarted()
                    this@PlaybackPresenter.state = 3
                    this@PlaybackPresenter.startOsdTimer()
                    return
                }
                105 -> {
                    // Stopping moves state to 2, so a later startPlayback builds a fresh proxy.
                    this@PlaybackPresenter.stopPlayback()
                    this@PlaybackPresenter.view.setWindowMode(msg.arg1)
                    return
                }
                106 -> {
                    this@PlaybackPresenter.stopPlayback()
                    this@PlaybackPresenter.view.onPlaybackStopped()
                    return
                }
                107 -> {
                    return
                }
                120 -> {
                    this@PlaybackPresenter.stopPlayback()
                    this@PlaybackPresenter.view.onPlaybackError()
                    return
                }
            }
        }
    }
    private val handler: PlaybackHandler = PlaybackHandler()

    fun startProgressPolling() {
        // The cover's current size is the first reading that pollDownloadProgress compares
        // against.
        HCImageCache.createImageCache(this.context)
        val thumbnailPath = ImageCacheEntry.getPicturePath(this.cameraInfo as ImageSource, "playback")
        val fileSize = FileUtil.getFileSize(thumbnailPath)
        val currentTime = System.currentTimeMillis()
        pollDownloadProgress(thumbnailPath, fileSize, currentTime)
    }

    // Waits until the cover file size stops changing, then copies it to the download cache.
    private fun pollDownloadProgress(path: String, expectedSize: Long, startedAt: Long) {
        // Checks every 200 ms, comparing each reading with the previous one. For example, readings
        // of 0, 4096, 8192 and 8192 trigger the copy on the fourth check. A size that is zero or
        // still changing 2000 ms after startedAt ends the loop without a copy.
        this.handler.postDelayed({
            val currentSize = FileUtil.getFileSize(path)
            Logger.debug(this.tag, "当前文件大小：$currentSize")
            if (currentSize > 0L && currentSize == expectedSize) {
                HCImageCache.createImageCache(this.context)
                val src = ImageCacheEntry.getPicturePath(this.cameraInfo as ImageSource, "playback")
                val srcFile = File(src)
                HCImageCache.createImageCache(this.context)
                val dest = ImageCacheEntry.getPicturePath(this.cameraInfo as ImageSource, "download")
                FileUtil.copyFile(srcFile, File(dest))
                // The copied cover is shown only while state is still 0, that is, before any
                // playback was started.
                refreshThumbnail(false, this.state == 0, false)
            } else {
                val elapsed = System.currentTimeMillis() - startedAt
                if (elapsed < 2000L) {
                    Logger.debug(this.tag, "循环调用")
                    pollDownloadProgress(path, currentSize, startedAt)
                }
            }
        }, 200L)
    }

    fun startPlayback(startTime: Long?, endTime: Long?) {
        Logger.info(this.tag, "startPlayback: startTime=" + startTime + "   endTime=" + endTime)
        // Calls are ignored while a start is pending (1) or playback is running (3).
        if (this.state != 1 && this.state != 3) {
            val networkDetection = NetworkManager.getInstance().getNetworkDetection()
            if (!networkDetection.isAvailable) {
                // Without a network only the window mode changes; state and proxy stay as they
                // were.
                this.view.setWindowMode(400012)
                return
            }
            // A new proxy is built unless one exists in state 4 or 5, in which case it is resumed
            // instead.
            if (this.playbackProxy == null || (this.state != 4 && this.state != 5)) {
                this.state = 1
                this.playbackProxy = PlaybackProxy(this.context, 3)
                if (!this.deviceInfo.deviceSerial.isNullOrEmpty()) {
                    // The device channel's stored noise-cancelling level is applied only when the
                    // device serial is non-empty.
                    val noiseLevel = CasDeviceRepository.getNoiseLevel(this.deviceInfo.deviceSerial, this.cameraInfo.channelNo).local() as Int
                    this.playbackProxy?.setNoiseCancellingLevel(noiseLevel)
                }
                var startCalendar: Calendar? = null
                if (startTime != null) {
                    startCalendar = Calendar.getInstance()
                    startCalendar.timeInMillis = startTime.toLong()
                }
                var endCalendar: Calendar? = null
                if (endTime != null) {
                    endCalendar = Calendar.getInstance()
                    endCalendar.timeInMillis = endTime.toLong()
                }
                this.startTimeMillis = startTime
                this.endTimeMillis = endTime
                this.playbackProxy?.setRemoteFileSearch(this.remoteFileSearch)
                this.playbackProxy?.startPlayback(this.deviceInfo, this.cameraInfo, this.view.getRenderView().getSurfaceTexture(), null, startCalendar, endCalendar, this.handler)
                // Starts muted; handler messages 101 to 103 later raise the volume to 40, 60 or
                // 80.
                this.view.setVolume(0)
                return
            }
            // resumePlayback changes state only from 4.
            resumePlayback()
            this.view.onPlaybackStarted()
            return
        }
    }

    fun stopPlayback() {
        // Calls after a stop, or before any start, return at once, so the handler can call this on
        // every error and at the end of the range.
        if (this.state == 2 || this.state == 0) {
            Logger.info(this.tag, "had already stopPlayback")
            return
        }
        // Timers stop first so no further position update or stop message is queued. The last
        // frame is then captured and shown as the cover while the proxy is still running.
        stopTimers()
        refreshThumbnail(true, true, false)
        Logger.info(this.tag, "stopPlayback")
        this.state = 2
        this.playbackProxy?.stopPlayback()
    }

    private fun resumePlayback() {
        Logger.info(this.tag, "resumePlayback")
        if (this.state != 4) {
            return
        }
        this.state = 3
        startOsdTimer()
        this.playbackProxy?.switchSound(true)
        this.playbackProxy?.resumePlayback()
    }

    /**
     * capture takes a new frame from the proxy. showCover passes the resulting bitmap, possibly
     * null, to the view. copyToDownloadDir also writes the frame to the download path. Exceptions
     * are printed and swallowed.
     */
    fun refreshThumbnail(capture: Boolean, showCover: Boolean, copyToDownloadDir: Boolean) {
        var tempFile: File? = null
        var bitmap: Bitmap? = null
        try {
            HCImageCache.createImageCache(this.context)
            val coverPath = ImageCacheEntry.getPicturePath(this.cameraInfo as ImageSource, "playback")
            val coverFile = File(coverPath)
            HCImageCache.createImageCache(this.context)
            val downloadPath = ImageCacheEntry.getPicturePath(this.cameraInfo as ImageSource, "download")
            val downloadFile = File(downloadPath)

            if (capture) {
                val playbackProxy = this.playbackProxy
                if (playbackProxy != null) {
                    // The frame goes into a .tmp file beside the cover, so a failed capture leaves
                    // the existing cover untouched.
                    tempFile = File(coverFile.path + ".tmp")
                    tempFile.delete()
                    tempFile.createNewFile()
                    if (playbackProxy.capturePictureToFile(tempFile)) {
                        try {
                            bitmap = BitmapFactory.decodeFile(tempFile.path)
                            FileUtil.copyFile(tempFile, coverFile)
                            if (copyToDownloadDir) {
                                FileUtil.copyFile(tempFile, downloadFile)
                            }
                        } catch (e: Exception) {
                            // If decoding or copying fails, the temp file is deleted and the
                            // previous cover is decoded instead.
                            e.printStackTrace()
                            tempFile.delete()
                            bitmap = BitmapFactory.decodeFile(coverFile.path)
                        }
                    }
                }
            } else if (coverFile.exists()) {
                bitmap = BitmapFactory.decodeFile(coverFile.path)
            }

            // Also covers a failed capture or a null proxy: the stored cover is decoded as it is.
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeFile(coverFile.path)
            }
            if (showCover) {
                this.view.showCover(bitmap)
            }
            if (bitmap == null) {
                // A cover that cannot be decoded is deleted, so later calls stop reading it.
                coverFile.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            tempFile?.delete()
        }
    }

    private fun startOsdTimer() {
        stopTimers()
        this.timer = Timer()
        this.osdTimer = object : TimerTask() {
            override fun run() {
                // Runs on the Timer thread and does nothing unless state is 3; results reach the
                // handler only as messages.
                if (this@PlaybackPresenter.state == 3) {
                    val currentTimeMillis = this@PlaybackPresenter.playbackProxy?.playbackManager?.getOSDTime()?.timeInMillis
                    if (currentTimeMillis != null) {
                        val endTime = this@PlaybackPresenter.endTimeMillis
                        if (endTime != null) {
                            // Once the device time reaches the requested end, message 106 stops
                            // playback; the 100 update is still sent in the same tick.
                            if (currentTimeMillis >= endTime.toLong()) {
                                Utils.sendMessage(this@PlaybackPresenter.handler, 106)
                            }
                        }
                    }
                    Utils.sendMessage(this@PlaybackPresenter.handler, 100)
                }
            }
        }
        this.timer?.schedule(this.osdTimer!!, 500L, 500L)
    }

    private fun stopTimers() {
        // Queued position messages are removed too, so none reaches the view after a stop or
        // before a restart.
        this.handler.removeMessages(100)
        this.timer?.cancel()
        this.timer = null
        this.osdTimer?.cancel()
        this.osdTimer = null
    }
}
