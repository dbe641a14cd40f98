/*
 * Contract between play components and the object that owns one play window. It exposes the
 * playback state, source, video size and cover image, and offers commands to play, stop, record,
 * capture, zoom and toggle audio. Components are registered and fetched by ComponentKey, and
 * callbacks are added and removed here.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Handler
import com.google.common.base.Optional
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.ComponentKey
import com.hikvision.hikconnect.playui.common.PlayStatus
import com.hikvision.hikconnect.playui.common.source.LivePlaySource
import com.hikvision.hikconnect.playui.common.source.PlaySource
import com.hikvision.hikconnect.playui.common.source.PlaybackSource
import io.reactivex.Observable
import java.util.Calendar

interface PlayContext {
    val playStatus: PlayStatus
    /**
     * This default is derived only from playStatus, so implementers supply just the status.
     */
    val isPlaying: Boolean get() = playStatus == PlayStatus.PLAYING
    val isNotInitialized: Boolean
    val isPlayable: Boolean
    val isFullscreen: Boolean
    val timeInfo: MvpContract.View2
    val osdTime: Calendar?
    val deviceSerial: String
    /**
     * sourceInfo below takes deviceCamera from a PlaybackSource or a LivePlaySource, and is null
     * for any other source or for none.
     */
    val playSource: PlaySource?
    val sourceInfo: DeviceCameraItem?
        get() = when (playSource) {
            is PlaybackSource -> (playSource as? PlaybackSource)?.deviceCamera
            is LivePlaySource -> (playSource as? LivePlaySource)?.deviceCamera
            else -> null
        }
    val handler: Handler
    val windowCount: Int
    val playWindowCount: Int
    val currentWindowIndex: Int
    val playTime: Long
    val videoType: Int
    /**
     * The size of the video the player reported when the play succeeded; 0 before.
     */
    val videoWidth: Int
    val videoHeight: Int
    val coverImage: Observable<Optional<Bitmap>>

    /**
     * T is chosen at the call site, for example
     * getComponent<RecordComponent>(ComponentKey.RECORD).
     */
    fun <T : BaseController> getComponent(key: ComponentKey): T?

    fun addComponent(component: BaseController)

    fun removeComponent(component: BaseController)

    fun addCallback(callback: PlayCallback)

    fun removeCallback(callback: PlayCallback)

    fun setPlayView(view: PlayView)

    /**
     * Both rects are nullable; PlayPresenterImpl passes them unchanged to the player's startZoom.
     */
    fun updateRect(contentRect: RectF?, displayRect: RectF?)

    fun setStatusText(text: String?)

    fun setAudioEnabled(enabled: Boolean)

    val isAudioEnabled: Boolean

    /**
     * Plays while the window is shown and its page in the foreground, and stops otherwise.
     */
    fun play()

    fun isWindowReady(index: Int): Boolean

    fun enableAudioIfVisible()

    fun stop()

    fun startStream()

    fun stopStream()

    fun startCapture(): Boolean

    fun stopCapture(): Boolean

    fun setRecording(isRecording: Boolean)
}
