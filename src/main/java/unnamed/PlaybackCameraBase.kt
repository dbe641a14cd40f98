package unnamed

import androidx.lifecycle.MutableLiveData
import com.hikvision.hikconnect.playui.common.source.PlaybackSource
import java.util.Calendar

/**
 * Playback of one chosen camera on one day. calendar is the day and time to play from; the
 * window's PlaybackPresenterImpl searches that day's records into remoteFileSearch and reports its
 * progress in playStatus: 1 searching, 2 playing, 3 records found, 4 no record, 5 search failed.
 */
abstract class PlaybackCameraBase(private val chosenCamera: DeviceCameraItem?, calendar: Calendar) : PlaybackSource() {

    /** The camera the user chose (the played one may be its cloud channel). */
    override fun getCameraItem(): DeviceCameraItem? = chosenCamera

    var calendar: Calendar = calendar
        private set

    val currentCalendar: Calendar?
        get() = calendar

    val playStatus = MutableLiveData<Int>()

    /** The index of the page's tab shown for this source. */
    val indexLiveData = MutableLiveData<Int>()

    init {
        startTime = calendar
    }

    /** Another day or time to play from; a new day is searched again. */
    fun updateCalendar(calendar: Calendar) {
        val search = remoteFileSearch
        if (search != null && !sameDay(search.currentDayStart, calendar)) {
            remoteFileSearch = null
        }
        this.calendar = calendar.clone() as Calendar
        startTime = this.calendar
        osdTime = null
    }

    /** Where the play stands, or the time to play from before it plays. */
    fun getPlayTime(): Calendar? = osdTime ?: calendar

    private fun sameDay(a: Calendar, b: Calendar): Boolean =
            a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
}
