/*
 * Drives the horizontal time bar for remote-file playback. The play source's playStatus values go
 * through stateObserver to onPlayStateChanged, which loads or clears the bar. Time events from the
 * page controller smooth-scroll the bar to the new time. A user drag goes through ScrollListener:
 * each scroll step is turned into a Calendar and sent to timeListener, and the release dispatches
 * the time to this fragment's registered time listeners. The shared scrolling flag makes incoming
 * times be ignored during a drag. onViewInit registers the controller listener and the status
 * observer, and onDestroyView removes them.
 */
package com.hikvision.hikconnect.playback.timebar.component.main_v2.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hikvision.hikconnect.playui.base.component.base.page.ComponentFragment
import com.hikvision.hikconnect.playui.base.view.RemoteFileTimeBar
import com.hikvision.hikconnect.playui.base.view.TimeBarHorizontalScrollView
import com.hikvision.hikconnect.playui.common.source.PlaySource
import com.hikvision.hikconnect.R as AppResourceIds
import androidx.lifecycle.Observer
import unnamed.PlayComponent
import unnamed.PlaybackCameraBase
import java.util.Calendar

class PlaybackTimeLineFragment : PlaybackTimeComponentFragment(), PlayComponent.TimeListener {

    companion object Factory {
        fun newInstance(componentFragment: ComponentFragment): PlaybackTimeLineFragment {
            val fragment = PlaybackTimeLineFragment()
            fragment.componentFragment = componentFragment
            return fragment
        }
    }

    private inner class ScrollListener : TimeBarHorizontalScrollView.TimeScrollBarScrollListener {

        private var initPlayTime = 0L
        private var tempCalendar: Calendar? = null

        override fun onScrollStart() {
            // This is the playing time when the drag begins, or 0 if no OSD time is available. It
            // is used to measure how far the drag moved.
            initPlayTime = getComponentFragment()?.playController?.osdTime?.timeInMillis ?: 0
            scrolling = true
            tempCalendar = null
        }

        override fun onScrollEnd() {
            scrolling = false

            tempCalendar?.let {
                // A drag with no scroll step leaves tempCalendar null and dispatches nothing.
                // Otherwise the time is dispatched only if it moved more than 1000 ms: starting at
                // 10:00:00.000, a release at 10:00:00.800 is dropped and one at 10:00:02.000 is
                // dispatched.
                if (Math.abs(it.timeInMillis - initPlayTime) > 1000) {
                    dispatchTime(it)
                }
            }
        }

        override fun onScroll(offset: Int) {
            if (scrolling) {
                // The scroll offset is converted to a time from the bar's view width and screen
                // width. Each step only updates timeListener; the listeners added with
                // addTimeListener are called only on release.
                tempCalendar = (getPlaySource() as PlaybackCameraBase?)?.remoteFileSearch?.pos2Calendar(findScrollView().scrollX, findTimeBar().getViewWidth(), findTimeBar().screenWidth)
                tempCalendar?.let { notifyTimeListener(it) }
            }
        }

    }

    @JvmField
    var componentFragment: ComponentFragment? = null

    override fun getComponentFragment(): ComponentFragment? = parentFragment as? ComponentFragment

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(AppResourceIds.layout.playback_time_line_component, container, false)
    }

    /**
     * requireView throws when the view is absent, so both finders may only be used while the view
     * exists.
     */
    private fun findScrollView() = requireView().findViewById<TimeBarHorizontalScrollView>(AppResourceIds.id.time_bar_scroll_view)

    private fun findTimeBar() = requireView().findViewById<RemoteFileTimeBar>(AppResourceIds.id.time_bar)

    override fun onViewInit(view: View, savedInstanceState: Bundle?) {
        super.onViewInit(view, savedInstanceState)
        // The early return skips listener registration and all time bar setup.
        if (isPageControllerMissing()) {
            activity?.finish()
            return
        } else {
            getPageController()?.addListener(this)
        }

        getPlaySource()?.let { source ->
            val time = (source as PlaybackCameraBase?)!!.startTime!!
            notifyTimeListener(time)

            findScrollView().setEnable(false)
            // The bar is locked, and the jump to the start time runs 50 ms later on the ui
            // handler.
            getComponentFragment()?.uiHandler?.postDelayed(ScrollRunnable(time), 50)
            // Seeding status 0 means the observer attached below receives a value. 0 falls into
            // the reset branch of onPlayStateChanged.
            if ((getPlaySource() as PlaybackCameraBase?)!!.playStatus.value == null) {
                (getPlaySource() as PlaybackCameraBase?)!!.playStatus.setValue(0)
            }
        }
        findScrollView().setTimeScrollBarScrollListener(ScrollListener())
        onPlaySourceChanged(null, getPlaySource() as PlaybackCameraBase?)
    }

    override fun onPlaySourceChanged(prevSource: PlaySource?, curSource: PlaySource?) {
        // Setting playState to -1 forces the next status value to be handled, even if it equals
        // the old source's last state.
        playState = -1
        (prevSource as PlaybackCameraBase?)?.playStatus?.removeObserver(stateObserver)
        (curSource as PlaybackCameraBase?)?.playStatus?.observe(this, stateObserver)
    }

    private var playState = -1
    private val stateObserver: Observer<Int> = object : Observer<Int> {
        override fun onChanged(obj: Int?) {
            // A null status counts as 0. A repeated value is skipped, so 3 followed by 3 reloads
            // the bar only once.
            val state = obj ?: 0
            if (playState == state) {
                return
            }
            playState = state
            onPlayStateChanged(state)
        }
    }

    private fun smoothScrollToTime(time: Calendar) {
        val remoteFileSearch = (getPlaySource() as PlaybackCameraBase?)!!.remoteFileSearch
        // Without a remoteFileSearch the position falls back to 0, which scrolls to the bar's
        // start.
        val scrollX = remoteFileSearch?.getScrollPosByPlayTime(time.timeInMillis, findTimeBar().getViewWidth().toInt(), findTimeBar().screenWidth) ?: 0.0f
        findScrollView().smoothScrollTo(scrollX.toInt(), 0)
    }

    private inner class ScrollRunnable constructor(private val time: Calendar) : Runnable {
        override fun run() {
            // The runnable is posted with a delay, so the fragment may already be removed when it
            // runs.
            if (!isAdded) {
                return
            }
            val remoteFileSearch = (getPlaySource() as PlaybackCameraBase?)!!.remoteFileSearch
            val scrollX = remoteFileSearch?.getScrollPosByPlayTime(time.timeInMillis, findTimeBar().getViewWidth().toInt(), findTimeBar().screenWidth) ?: 0.0f
            findScrollView().scrollTo(scrollX.toInt(), 0)
        }
    }

    private var scrolling = false

    override fun onTimeChanged(time: Calendar, sender: Any?) {
        // Incoming times are ignored during a drag, so the bar does not move under the user's
        // finger.
        if (scrolling) {
            return
        }
        // Clearing playState makes the next status value, even a repeated one, run
        // onPlayStateChanged again.
        playState = -1
        if (!isAdded) {
            return
        }
        if ((getPlaySource() as PlaybackCameraBase?) != null) {
            smoothScrollToTime(time)
        }
    }

    /**
     * Receives the live drag times, the start time and the midnight resets. Nothing is reported
     * while it is null.
     */
    var timeListener: ((Calendar) -> Unit)? = null

    private fun notifyTimeListener(time: Calendar) {
        timeListener?.invoke(time)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (getPlaySource() as PlaybackCameraBase?)?.playStatus?.removeObserver(stateObserver)
        getPageController()?.removeListener(this)
    }

    // state 3 loads the searched files into the time bar; every other state resets it
    private fun onPlayStateChanged(state: Int) {
        when (state) {
            1, 2 -> {
                resetToMidnight()
                findTimeBar().clear()
                findScrollView().smoothScrollTo(0, 0)
                findScrollView().setEnable(false)
            }
            3 -> {
                if ((getPlaySource() as PlaybackCameraBase?) != null) {
                    // The bar is built from the source's file search, then jumps to the start time
                    // without animation, and dragging is enabled.
                    findTimeBar().init((getPlaySource() as PlaybackCameraBase?)!!.remoteFileSearch)
                    val initTime = (getPlaySource() as PlaybackCameraBase?)!!.startTime!!
                    notifyTimeListener(initTime)
                    val scrollX = (getPlaySource() as PlaybackCameraBase?)!!.remoteFileSearch?.getScrollPosByPlayTime(initTime.timeInMillis, findTimeBar().getViewWidth().toInt(), findTimeBar().screenWidth) ?: 0.0f
                    findScrollView().scrollTo(scrollX.toInt(), 0)
                    findScrollView().setEnable(true)
                }
            }
            4, 5 -> {
                resetToMidnight()
                findTimeBar().clear()
                findScrollView().smoothScrollTo(0, 0)
                findScrollView().setEnable(false)
            }
            else -> {
                resetToMidnight()
                findTimeBar().clear()
                findScrollView().smoothScrollTo(0, 0)
                findScrollView().setEnable(false)
            }
        }

    }

    // reports today's 00:00:00 to the time listener
    private fun resetToMidnight() {
        // Only hour, minute and second are cleared, in the default time zone. At 15:42:10.357 this
        // reports today's 00:00:00.357.
        val zero = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        notifyTimeListener(zero)
    }

}
