/*
 * Holds the time listeners for a playback child fragment and fans each dispatched time out to
 * them, passing itself as the sender.
 */
package com.hikvision.hikconnect.playback.timebar.component.main_v2.page

import com.hikvision.hikconnect.playback.timebar.component.main_v2.SubComponentFragment
import unnamed.TimeChangeListener
import java.util.Calendar

abstract class PlaybackTimeComponentFragment : SubComponentFragment(), TimeChangeListener {

    private val timeListeners = arrayListOf<TimeChangeListener>()

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Duplicates are ignored, so each listener gets exactly one call for each dispatchTime.
     */
    fun addTimeListener(listener: TimeChangeListener) {
        if (timeListeners.contains(listener)) return
        timeListeners.add(listener)
    }

    fun removeTimeListener(listener: TimeChangeListener) {
        if (!timeListeners.contains(listener)) return
        timeListeners.remove(listener)
    }

    /**
     * Listeners are called in the order they were added.
     */
    fun dispatchTime(time: Calendar) {
        for (listener in timeListeners) {
            listener.onTimeChanged(time, this)
        }
    }

}
