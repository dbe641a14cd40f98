/*
 * Defines what components may ask of the hosting play window: the media player and its texture
 * surface, play status, path and time, sound, record and capture switches, view size, window mode
 * and posted work. It also takes control listener and surface listener registration, and lets
 * components be added, removed and looked up by key. PlayStatusHelper reads getPlayStatus to say
 * whether playback is running.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.os.Handler
import android.view.TextureView

import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.PlayStatus
import com.hikvision.hikconnect.playui.common.ComponentKey
import com.ys.ezplayer.realplay.IFECMediaPlayer

/**
 * 播放器代理
 */
interface PlaybackHost {

    fun getTag(): Any

    fun getMediaPlayer(): IFECMediaPlayer?

    fun getTextureView(): TextureView

    fun getSurfaceTexture(): SurfaceTexture

    /**
     * Use in pairs with removeSurfaceListener; a listener gets the old and new surface, either of
     * which may be null.
     */
    fun addSurfaceListener(listener: SurfaceTextureListener)

    fun removeSurfaceListener(listener: SurfaceTextureListener)

    fun getPlayStatus(): PlayStatus

    fun getRenderer(): MvpContract.View2?

    fun getHandler(): Handler?

    fun getComponentState(): DeviceCameraItem

    fun getPlayPath(): String

    fun setPlayPath(path: String?)

    fun getPlayTime(): Long

    fun isLoading(): Boolean

    fun stopPlayback()

    fun pausePlayback()

    fun resumePlayback()

    fun setSoundEnabled(enable: Boolean)

    fun isMuted(): Boolean

    fun setRecordingEnabled(enable: Boolean)

    fun isRecording(): Boolean

    fun setCaptureEnabled(enable: Boolean)

    fun isCapturing(): Boolean

    fun captureBitmap(callback: (Bitmap?) -> Unit)

    fun getViewWidth(): Int

    fun getViewHeight(): Int

    /**
     * Listeners receive the playback events declared in ControlListener; remove each one with
     * removeControlListener.
     */
    fun addControlListener(pointDisplay: ControlListener)

    fun removeControlListener(pointDisplay: ControlListener)

    fun getWindowIndex(): Int

    /**
     * RectZoomController passes its content and viewport rectangles after each zoom or pan, and
     * two nulls on reset.
     */
    fun applyRects(constRect: RectF?, viewportRect: RectF?)

    fun isReady(): Boolean

    fun isSurfaceAvailable(): Boolean

    fun setAutoRotate(enabled: Boolean)

    fun isFullScreen(): Boolean

    fun setWindowMode(target: Int)

    fun postCommand(commandId: Any?, p: Any?, handler: Handler?): Boolean

    fun tryRun(action: () -> Unit): Boolean

    fun setZoomEnabled(enabled: Boolean)

    fun addComponent(component: ComponentBase)

    fun removeComponent(component: ComponentBase)

    /**
     * The caller picks T and the result is nullable, so a missing component must be handled.
     */
    fun <T : ComponentBase> getComponent(key: ComponentKey): T?

    fun attachPlayView(playView: PlayView)

    fun supportsFeature(feature: Int): Boolean

    fun release()

    /**
     * Surface监听
     */
    interface SurfaceTextureListener {
        fun onSurfaceChanged(oldSurface: SurfaceTexture?, newSurface: SurfaceTexture?)
    }

    /**
     * True only when the status equals PLAYING; any other status gives false.
     */
    object PlayStatusHelper {
        @JvmStatic
        fun isPlaying(host: PlaybackHost): Boolean {
            return host.getPlayStatus() == PlayStatus.PLAYING
        }

    }
}
