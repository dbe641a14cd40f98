package unnamed

import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.os.Message
import com.google.common.base.Optional
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.PlayStatus
import com.hikvision.hikconnect.playui.common.PlaybackMode
import com.ys.ezplayer.remoteplayback.RemoteFileSearch
import io.reactivex.Observable
import java.util.Calendar

/**
 * The play of one playback window (a PlaybackCameraBase source): PlaybackProxy searches the records
 * of the source's day on the device, or in the cloud, and plays from the source's start time. The
 * search result is kept on the source (remoteFileSearch, playStatus) for the time bar.
 */
class PlaybackPresenterImpl(playView: PlayView) : PlayPresenter(playView), PlaybackContext {

    private var player: PlaybackProxy? = null
    private var speed = 1

    private val source: PlaybackCameraBase?
        get() = playSource as? PlaybackCameraBase

    override fun onStatusChanged(status: PlayStatus) {
        val source = source ?: return
        val deviceInfo = sourceInfo?.deviceInfoEx ?: return
        val cameraInfo = sourceInfo?.cameraInfoEx ?: return
        val cloud = source.playbackMode == PlaybackMode.PLAY_BACK_FROM_CLOUD
        // A stopped proxy stays aborted, so each play takes a new one (mode 4 searches and plays
        // the cloud's records); the day's search is kept on the source and not made again.
        player?.stopPlayback()
        val proxy = PlaybackProxy(context, if (cloud) 4 else 1)
        player = proxy
        val search = source.remoteFileSearch
                ?: RemoteFileSearch().apply { setCurrentDate(source.calendar) }.also { source.remoteFileSearch = it }
        search.resetAbort()
        proxy.setRemoteFileSearch(search)
        if (!search.searchDone) {
            source.playStatus.value = 1
        }
        proxy.startPlayback(deviceInfo, cameraInfo, surfaceTexture ?: SurfaceTexture(false), tag ?: "",
                source.getPlayTime(), null, handler)
    }

    override fun handleMessage(index: Int, message: Message) {
        val source = source
        when (message.what) {
            // the day's records: found, none, or the search failed
            211 -> source?.playStatus?.value = 3
            213 -> {
                source?.playStatus?.value = 4
                stop()
            }
            212 -> {
                source?.playStatus?.value = 5
                super.handleMessage(index, Message.obtain(message).apply { what = 105 })
            }
            106 -> stop()
            else -> super.handleMessage(index, message)
        }
    }

    override fun refreshCover() {
        player?.stopPlayback()
    }

    override fun releasePlayer() {
        player?.stopPlayback()
        player = null
    }

    /** Plays from this time: a time of another day searches that day first. */
    fun seekTo(time: Calendar) {
        source?.updateCalendar(time)
        stop()
        setAudioEnabled(isAudioEnabled)
    }

    override val osdTime: Calendar? get() {
        if (isPlaying) {
            player?.playbackManager?.osdTime?.let { source?.osdTime = it.clone() as Calendar }
        }
        return source?.getPlayTime()
    }

    override fun setOsdTime(time: Calendar) {
        seekTo(time)
    }

    override fun refreshTime() {
        osdTime
    }

    override val playSpeedValue: Int
        get() = speed

    override fun setSpeed(value: Int, callback: ((Boolean) -> Unit)?) {
        val proxy = player
        if (proxy == null) {
            callback?.invoke(false)
            return
        }
        // the player answers on its own thread; the answer is told on the page's
        proxy.getPlaybackHelper().adjustPlaySpeed(proxy.playbackManager, value, PlaybackProxy.OperationCallbackAdapter {
            handler.post {
                if (it) {
                    speed = value
                }
                callback?.invoke(it)
            }
        })
    }

    override val isNotInitialized: Boolean get() = player == null

    override val isPlayable: Boolean get() = player != null

    override val deviceSerial: String get() = sourceInfo?.deviceInfoEx?.deviceSerial ?: ""

    override val currentWindowIndex: Int get() = 0

    override val playTime: Long get() = osdTime?.timeInMillis ?: 0L

    override val coverImage: Observable<Optional<Bitmap>> get() = Observable.just(Optional.absent())

    override fun updateRect(contentRect: RectF?, displayRect: RectF?) {
        player?.startZoom(contentRect, displayRect)
    }

    override fun enableAudioIfVisible() {
        if (playView.foregroundState.value == true && isActive) {
            player?.switchSound(true)
        }
    }

    override fun startStream() {
        player?.capturePicture()
    }

    override fun stopStream() {
        player?.switchSound(false)
    }

    override fun isWindowReady(index: Int): Boolean = player?.setNoiseCancellingLevel(index) ?: false

    override fun startCapture(): Boolean {
        player?.startRecord() ?: return false
        return true
    }

    override fun stopCapture(): Boolean {
        player?.stopRecord() ?: return false
        return true
    }
}
