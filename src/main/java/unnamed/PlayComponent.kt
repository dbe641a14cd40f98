package unnamed

import com.hikvision.hikconnect.playui.base.page.PlayFragment
import com.hikvision.hikconnect.playui.common.source.PlaySource
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A component whose pages follow the play page: its page parts listen to the play time and the
 * chosen day (TimeListener) and to the selected source (ChildComponent).
 */
abstract class PlayComponent(fragment: PlayFragment?) : BaseComponent(fragment) {

    /** Every callback has a default, so a listener overrides only what it shows. */
    interface TimeListener : TimeChangeListener {
        fun onCalendarChanged(calendar: Calendar, behavior: Any?) {}
        fun onDetached() {}
        fun onProgressChanged(int: Int) {}
        fun onLoadingChanged(boolean: Boolean) {}
        fun onStateChanged(int: Int) {}
        fun onErrorChanged(int: Int) {}
        fun onPlayStarted() {}
        fun onPlayPaused() {}
        fun onPlayStopped() {}
        fun onPlayResumed() {}
    }

    private val timeListeners = CopyOnWriteArrayList<TimeListener>()
    private val children = CopyOnWriteArrayList<ChildComponent>()

    /** True while one of the component's pages covers the play page (the calendar popup ...). */
    var componentVisible = false
        private set

    /** The play page's components. */
    fun getComponents(): List<BaseComponent> = fragment?.componentManager?.components.orEmpty()

    open fun isVisible(): Boolean = true

    open fun isEnabled(): Boolean = true

    fun addTimeListener(listener: TimeListener) {
        if (!timeListeners.contains(listener)) {
            timeListeners.add(listener)
        }
    }

    fun removeTimeListener(listener: TimeListener) {
        timeListeners.remove(listener)
    }

    /** The page parts that listen to the time and to the selected source. */
    fun addListener(listener: Any) {
        if (listener is TimeListener) {
            addTimeListener(listener)
        }
        if (listener is ChildComponent) {
            addChildComponent(listener)
        }
    }

    fun removeListener(listener: Any) {
        if (listener is TimeListener) {
            removeTimeListener(listener)
        }
        if (listener is ChildComponent) {
            removeChildComponent(listener)
        }
    }

    fun addChildComponent(child: ChildComponent) {
        if (!children.contains(child)) {
            children.add(child)
        }
    }

    fun removeChildComponent(child: ChildComponent) {
        children.remove(child)
    }

    fun setComponentVisible(visible: Boolean) {
        componentVisible = visible
    }

    fun notifyTimeChanged(time: Calendar, sender: Any?) {
        for (listener in timeListeners) {
            listener.onTimeChanged(time, sender)
        }
    }

    fun notifyCalendarChanged(calendar: Calendar, behavior: Any?) {
        for (listener in timeListeners) {
            listener.onCalendarChanged(calendar, behavior)
        }
    }

    fun notifySourceChanged(oldSource: PlaySource?, newSource: PlaySource?) {
        for (child in children) {
            child.onPlaySourceChanged(oldSource, newSource)
        }
    }
}
