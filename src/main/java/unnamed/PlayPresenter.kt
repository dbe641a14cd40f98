package unnamed

import android.content.Context
import android.content.res.Configuration
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.TextureView
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.ComponentKey
import com.hikvision.hikconnect.playui.common.PlayStatus
import com.hikvision.hikconnect.playui.common.source.PlaySource
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The play of one PlayView: keeps the window's play status, turns the player's messages into
 * PlayCallback events for the view and the components' controllers, and holds those controllers.
 * A subclass drives the player itself: it starts it in onStatusChanged.
 */
abstract class PlayPresenter(playView: PlayView) : PlayContext, PlayControllerImpl {

    var playView: PlayView = playView
        private set

    val context: Context = playView.context.applicationContext

    private var status = PlayStatus.STOP
    private var lastErrorCode = 0
    private var width = 0
    private var height = 0
    private var audioEnabled = false
    private var recording = false
    private val callbacks = CopyOnWriteArrayList<PlayCallback>()
    private val components = CopyOnWriteArrayList<BaseController>()

    /** The verification code typed for the device; null lets the player use the saved one. */
    protected var tag: String? = null

    protected var localOsdTime: Calendar? = null

    open var surfaceTexture: SurfaceTexture? = null

    private val playHandler = PlayHandler(this)

    private val surfaceListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            surfaceTexture = surface
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        }

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            surfaceTexture = null
            return true
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        }
    }

    init {
        setPlayView(playView)
    }

    /** Whether the sound of this window is wanted. */
    open val isActive: Boolean
        get() = audioEnabled

    /** The play of the window's source is to start now; the subclass starts its player. */
    protected abstract fun onStatusChanged(status: PlayStatus)

    /** Stops the player and frees it. */
    protected abstract fun releasePlayer()

    /** Keeps the last picture as the window's cover and stops the player. */
    protected abstract fun refreshCover()

    override val playStatus: PlayStatus get() = status

    override val isFullscreen: Boolean get() =
            context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    override val timeInfo: MvpContract.View2 get() = playView

    override val osdTime: Calendar? get() = localOsdTime

    override val playSource: PlaySource? get() = playView.playSource

    override val handler: Handler get() = playHandler

    override val windowCount: Int get() = playView.windowCount

    override val playWindowCount: Int get() = playView.playWindowCount

    override val videoType: Int get() = lastErrorCode

    override val videoWidth: Int get() = width

    override val videoHeight: Int get() = height

    override fun setPlayView(view: PlayView) {
        playView.playView?.surfaceTextureListener = null
        playView = view
        view.playView?.let {
            it.surfaceTextureListener = surfaceListener
            if (it.isAvailable) {
                surfaceTexture = it.surfaceTexture
            }
        }
    }

    override fun setStatusText(text: String?) {
        tag = text
    }

    override fun setAudioEnabled(enabled: Boolean) {
        audioEnabled = enabled
        when (status) {
            PlayStatus.LOADING, PlayStatus.PLAYING -> if (enabled) enableAudioIfVisible() else stopStream()
            else -> startPlay()
        }
    }

    override val isAudioEnabled: Boolean get() = audioEnabled

    override fun play() {
        val visible = playView.attached && playView.foregroundState.value == true
        if (visible) {
            if (status == PlayStatus.STOP) {
                startPlay()
            }
        } else if (status == PlayStatus.LOADING || status == PlayStatus.PLAYING) {
            stop()
        }
    }

    private fun startPlay() {
        if (sourceInfo == null) {
            return
        }
        status = PlayStatus.LOADING
        lastErrorCode = 0
        dispatch { it.onPlayStart() }
        onStatusChanged(status)
    }

    override fun stop() {
        // A failed or locked window keeps its message: its player has stopped already.
        when (status) {
            PlayStatus.LOADING, PlayStatus.PLAYING, PlayStatus.PAUSE -> {
                refreshCover()
                status = PlayStatus.STOP
                dispatch { it.onPlayStop() }
            }
            else -> {
            }
        }
    }

    override fun setRecording(isRecording: Boolean) {
        recording = isRecording
    }

    override fun startTalking() {
        stopStream()
    }

    /** The play starts over: the components' controllers clear what they counted of it. */
    open fun reset() {
        for (component in components) {
            component.onReset()
        }
    }

    /** Stops and frees the player and drops the components' controllers. */
    open fun release() {
        stop()
        releasePlayer()
        for (component in components) {
            removeComponent(component)
        }
        playHandler.removeCallbacksAndMessages(null)
    }

    override fun addCallback(callback: PlayCallback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
    }

    override fun removeCallback(callback: PlayCallback) {
        callbacks.remove(callback)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : BaseController> getComponent(key: ComponentKey): T? =
            components.lastOrNull { it.component?.componentKey == key } as T?

    /** A controller with the same key is replaced; the new one takes over its state. */
    override fun addComponent(component: BaseController) {
        val key = component.component?.componentKey
        val previous = if (key == null) null else getComponent<BaseController>(key)
        if (previous != null) {
            removeComponent(previous)
            component.copyFrom(previous)
        }
        components.add(component)
        component.onCreate()
    }

    override fun removeComponent(component: BaseController) {
        if (components.remove(component)) {
            component.onDetach()
        }
    }

    private inline fun dispatch(action: (PlayCallback) -> Unit) {
        for (callback in callbacks) {
            action(callback)
        }
        for (component in components) {
            action(component)
        }
    }

    /** A message of the player. */
    open fun handleMessage(index: Int, message: Message) {
        when (message.what) {
            101 -> {
                status = PlayStatus.LOADING
                dispatch { it.showLoading(20) }
            }
            103 -> dispatch { it.showLoading(60) }
            104 -> {
                status = PlayStatus.PLAYING
                width = message.arg1
                height = message.arg2
                dispatch { it.onPlaySuccess() }
            }
            105 -> {
                status = PlayStatus.FAILURE
                lastErrorCode = message.arg1
                dispatch { it.onPlayFailure(message.arg1) }
            }
            112 -> {
                status = PlayStatus.ENCRYPT
                dispatch { it.showPasswordError(true) }
            }
            102 -> dispatch { it.onPlayInfoChanged(message.arg1) }
            else -> {
                // Newest controller first; the first that handles the message ends it.
                for (component in components.reversed()) {
                    if (component.handleMessage(message.what, message)) {
                        break
                    }
                }
            }
        }
    }

    private class PlayHandler(presenter: PlayPresenter) : Handler(Looper.getMainLooper()) {
        private val presenterRef = WeakReference(presenter)

        override fun handleMessage(msg: Message) {
            val presenter = presenterRef.get() ?: return
            presenter.handleMessage(presenter.currentWindowIndex, msg)
        }
    }
}
