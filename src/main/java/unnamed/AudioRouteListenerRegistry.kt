/*
 * One registry for the whole process, built eagerly in the companion and reached through
 * getInstance(), which keeps each listener at most once.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the listeners of audio route events (LocalVoiceTalkManager listens while a talk runs).
 */
class AudioRouteListenerRegistry private constructor() {

    interface AudioRouteListener {
        fun onAudioRouteEvent(event: Int)
    }

    /**
     * Copy-on-write, so a listener added or removed from another thread cannot break a pass over
     * the list, and addIfAbsent turns a repeated add into a no-op.
     */
    private val listeners = CopyOnWriteArrayList<AudioRouteListener>()

    fun addListener(listener: AudioRouteListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: AudioRouteListener) {
        listeners.remove(listener)
    }

    companion object {
        private val instance = AudioRouteListenerRegistry()

        @JvmStatic
        fun getInstance(): AudioRouteListenerRegistry = instance
    }
}
