package unnamed

import java.util.Calendar

/** The time axis of a playback page (time line or cloud segments), which follows the play. */
interface TimeBar {

    /** A part of the page that follows the play time. */
    interface TimeListener {
        /** The play has come to this time; source is the part that tells it. */
        fun onTimeChanging(time: Calendar, source: Any?)
    }
}
