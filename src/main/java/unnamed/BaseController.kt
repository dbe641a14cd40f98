package unnamed

import android.content.Context
import android.os.Message
import android.view.View
import com.hikvision.hikconnect.playui.common.ComponentKey
import com.hikvision.hikconnect.playui.common.PlayStatus
import com.hikvision.hikconnect.playui.common.source.PlaySource
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The controller of one component in one play window. Its BaseComponent creates it for the
 * window's PlayContext, which then passes on the play events and the player messages it does not
 * handle itself. The component's fragments and play views register as its callbacks.
 */
open class BaseController(val owner: PlayContext?) : PlayCallback {

    /** The component that created this controller; set when the component manager adds it. */
    var component: BaseComponent? = null

    /** Listeners of this controller; each subclass casts them to its own callback type. */
    val callbacks = CopyOnWriteArrayList<Any>()

    /** True between onStart and onStop, while the play page is started. */
    var isStarted = false
        private set

    val context: Context
        get() = (owner?.timeInfo as? View)?.context ?: LocalInfo.getInstance().context

    /** The view that shows this window's waiting dialogs and toasts. */
    val hostView: MvpContract.View2
        get() = owner!!.timeInfo

    fun getAndroidContext(): Context = context

    fun getMvpView(): MvpContract.View2 = hostView

    val playSource: PlaySource?
        get() = owner?.playSource

    val deviceItem: DeviceCameraItem?
        get() = owner?.sourceInfo

    val playStatus: PlayStatus
        get() = owner?.playStatus ?: PlayStatus.STOP

    val playTime: Long
        get() = owner?.playTime ?: 0L

    fun addCallback(callback: Any) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
    }

    fun removeCallback(callback: Any) {
        callbacks.remove(callback)
    }

    /** The older frame's play listeners of this controller: told of its window's play start, stop, reset and resume. */
    private val controlListeners = CopyOnWriteArrayList<ControlListener>()

    fun addControlListener(listener: ControlListener) {
        controlListeners.addIfAbsent(listener)
    }

    fun removeControlListener(listener: ControlListener) {
        controlListeners.remove(listener)
    }

    /** The controller of another component in the same window. */
    fun <T : BaseController> getComponent(key: ComponentKey): T? = owner?.getComponent<T>(key)

    open fun isEnabled(): Boolean = true

    /** Added to its window: the other components of the window can be looked up from here on. */
    open fun onCreate() {
    }

    open fun onStart() {
        isStarted = true
    }

    open fun onStop() {
        isStarted = false
    }

    /** Removed from its window. */
    open fun onDetach() {
    }

    /** The window's play starts over from its beginning (time-keeping controllers clear their count). */
    open fun onReset() {
        controlListeners.forEach { it.onReset() }
    }

    /** The play page comes back to the foreground. */
    open fun onResume() {
    }

    /** The device's sound volume was changed (index of the new level). */
    open fun onVolumeChanged(index: Int) {
    }

    /** Takes over the state of the controller with the same key that this one replaces. */
    open fun copyFrom(other: BaseController) {
    }

    /** A player message the window did not handle; true when this controller handled it. */
    open fun handleMessage(what: Int, message: Message): Boolean = false

    private inline fun forPlayCallbacks(action: (PlayCallback) -> Unit) {
        for (callback in callbacks) {
            if (callback is PlayCallback) {
                action(callback)
            }
        }
    }

    override fun onPlayStart() {
        forPlayCallbacks { it.onPlayStart() }
        controlListeners.forEach { it.onPlayStart() }
    }

    override fun showLoading(progress: Int) = forPlayCallbacks { it.showLoading(progress) }

    override fun onPlaySuccess() = forPlayCallbacks { it.onPlaySuccess() }

    override fun onPlayStop() {
        forPlayCallbacks { it.onPlayStop() }
        controlListeners.forEach {
            it.onStop()
            it.onStatusChanged(playStatus.ordinal)
        }
    }

    override fun onPlayCancel() = forPlayCallbacks { it.onPlayCancel() }

    override fun onPlayResume() {
        forPlayCallbacks { it.onPlayResume() }
        controlListeners.forEach { it.onResume() }
    }

    override fun onPlayFailure(errorCode: Int) {
        forPlayCallbacks { it.onPlayFailure(errorCode) }
        controlListeners.forEach { it.onStatusChanged(playStatus.ordinal) }
    }

    override fun onPlayInfoChanged(playInfo: Int) = forPlayCallbacks { it.onPlayInfoChanged(playInfo) }

    override fun showPasswordError(isNotification: Boolean) = forPlayCallbacks { it.showPasswordError(isNotification) }
}
