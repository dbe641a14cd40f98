package unnamed

import java.util.Calendar

/**
 * Told of a playback time chosen on the time bar or the calendar; from is the part that chose it.
 * A part that only sends times leaves it empty.
 */
interface TimeChangeListener {
    fun onTimeChanged(time: Calendar, from: Any?) {}
}
