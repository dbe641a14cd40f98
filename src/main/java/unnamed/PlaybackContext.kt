/*
 * Playback context adding play speed control, OSD time setting and time refresh.
 */
package unnamed

import java.util.Calendar

interface PlaybackContext : PlayContext {

    val playSpeedValue: Int

    fun setSpeed(value: Int, callback: ((Boolean) -> Unit)?)

    fun setOsdTime(time: Calendar)

    fun refreshTime()
}
