/*
 * Base for the time-bar page. Subclasses supply the layout and views, while this class wires the
 * three child parts to itself and to the page controller. It observes the selected source's
 * playStatus LiveData and posts a one-second tick that broadcasts the player's OSD time. initView
 * and onDestroyView mirror each other: the page listeners, the observer and the tick are all
 * removed before the view goes.
 */
package com.hikvision.hikconnect.playback.timebar.component.main.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.playback.timebar.component.main_v2.page.PlaybackCalendarFragment
import com.hikvision.hikconnect.playback.timebar.component.main_v2.page.PlaybackTimeComponentFragment
import com.hikvision.hikconnect.playback.timebar.component.main_v2.page.PlaybackTimeLabelFragment
import com.hikvision.hikconnect.playback.timebar.component.main_v2.page.PlaybackTimeLineFragment
import com.hikvision.hikconnect.playback.timebar.page.TimeBarPlaybackFragment
import com.hikvision.hikconnect.playui.base.component.base.page.ComponentFragment
import com.hikvision.hikconnect.playui.base.view.OperationLayout
import com.hikvision.hikconnect.playui.base.view.RemoteFileTimeBar
import com.hikvision.hikconnect.playui.base.view.TimeBarHorizontalScrollView
import com.hikvision.hikconnect.playui.common.source.PlaySource
import unnamed.ChildComponent
import unnamed.DeviceCameraItem
import unnamed.PlaybackCameraBase
import unnamed.TimeChangeListener
import java.util.Calendar

/**
 * The time-bar page of the playback screen. Its parts are child fragments: the date
 * (PlaybackCalendarFragment) in select_date_layout, the time (PlaybackTimeLabelFragment) in
 * time_label_layout and the time line (PlaybackTimeLineFragment) in time_line_layout. A time chosen
 * on the date or the time line plays the selected camera from there; once a second the play time
 * goes to the parts; the source's record search state goes to updateRecordState.
 */
abstract class TimeBarPlaybackMainFragment : ComponentFragment(), TimeChangeListener {

    /**
     * Subclasses supply these from their own layout.
     */
    abstract val operationBar: OperationLayout
    abstract val selectDateView: TextView
    abstract val selectDateLeftView: View
    abstract val selectDateRightView: View
    abstract val timeBarText: TextView
    abstract val timeBarScrollView: TimeBarHorizontalScrollView
    abstract val timeBar: RemoteFileTimeBar

    /** The source of the selected window. */
    val playbackCamera: PlaybackCameraBase?
        get() = playSource as? PlaybackCameraBase

    /** The camera chosen for the selected window. */
    val cameraItem: DeviceCameraItem?
        get() = playbackCamera?.cameraItem

    /**
     * Holds the camera being observed, so the observer is removed from exactly that camera when
     * the source changes or the view goes.
     */
    private var observedCamera: PlaybackCameraBase? = null
    /**
     * A null state maps to 0, which is none of the states updateRecordState lists.
     */
    private val recordStateObserver = Observer<Int> { state -> updateRecordState(state ?: 0) }
    private val sourceListener = SourceListener()

    /**
     * The tick reposts itself every second, from its first post in initView until onDestroyView
     * removes it. It reports only while the controller plays and has an OSD time; otherwise it
     * just reposts.
     */
    private val tick = object : Runnable {
        override fun run() {
            val context = playController
            if (context != null && context.isPlaying) {
                // Passing this fragment as the origin lets listeners tell the play time apart from
                // a time the user chose.
                context.osdTime?.let { pageController?.notifyTimeChanged(it, this@TimeBarPlaybackMainFragment) }
            }
            uiHandler.postDelayed(this, 1000L)
        }
    }

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View

    /**
     * This method is final, so subclasses inflate through the two-argument form, which has no
     * saved state.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            onCreateView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
    }

    open fun initView(view: View, savedInstanceState: Bundle?) {
        // Parts are added only on first creation; after recreation the fragment manager restores
        // them by tag, and adding them again would duplicate them.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                    .add(R.id.select_date_layout, PlaybackCalendarFragment.newInstance(this), TAG_DATE)
                    .add(R.id.time_label_layout, PlaybackTimeLabelFragment.newInstance(this), TAG_LABEL)
                    .add(R.id.time_line_layout, PlaybackTimeLineFragment.newInstance(this), TAG_LINE)
                    .commitNow()
        }
        // This loop runs on both paths, so restored parts get their listeners as well.
        for (tag in arrayOf(TAG_DATE, TAG_LABEL, TAG_LINE)) {
            val part = childFragmentManager.findFragmentByTag(tag)
            (part as? PlaybackTimeComponentFragment)?.addTimeListener(this)
            part?.let { pageController?.addListener(it) }
        }
        pageController?.addListener(sourceListener)
        // Starts observing the current source at once instead of waiting for a change event.
        onSourceChanged(null, playSource)
        // The first tick fires one second after the view is set up.
        uiHandler.postDelayed(tick, 1000L)
    }

    /** 1: searching, 2/3: records found, 4: no record, 5: search failed. */
    open fun updateRecordState(state: Int) {
    }

    open fun onSourceChanged(oldSource: PlaySource?, newSource: PlaySource?) {
        // Dropping the old camera's observer first stops its states from reaching this page after
        // a switch.
        observedCamera?.playStatus?.removeObserver(recordStateObserver)
        observedCamera = newSource as? PlaybackCameraBase
        // Observing with viewLifecycleOwner ties the observer to the view's lifecycle rather than
        // the fragment's.
        observedCamera?.playStatus?.observe(viewLifecycleOwner, recordStateObserver)
    }

    /** A time chosen on the date or the time line. */
    override fun onTimeChanged(time: Calendar, from: Any?) {
        (playFragment as? TimeBarPlaybackFragment)?.seekTo(time)
    }

    override fun onDestroyView() {
        // Teardown undoes initView: the tick, the observer, then every page listener, all before
        // the base destroys the view.
        uiHandler.removeCallbacks(tick)
        observedCamera?.playStatus?.removeObserver(recordStateObserver)
        observedCamera = null
        pageController?.removeListener(sourceListener)
        for (tag in arrayOf(TAG_DATE, TAG_LABEL, TAG_LINE)) {
            childFragmentManager.findFragmentByTag(tag)?.let { pageController?.removeListener(it) }
        }
        super.onDestroyView()
    }

    private inner class SourceListener : ChildComponent {
        override fun setPageController(component: unnamed.PlayComponent) {}
        override fun setComponentVisible(visible: Boolean) {}
        /**
         * Reports the outer fragment's added state.
         */
        override fun isFragmentAdded(): Boolean = isAdded
        override fun onPageReady() {}
        override fun onPlaySourceChanged(oldSource: PlaySource?, newSource: PlaySource?) {
            // Source events can arrive while there is no view; viewLifecycleOwner throws at that
            // point, so the change is skipped.
            if (view != null) {
                onSourceChanged(oldSource, newSource)
            }
        }
    }

    private companion object {
        /**
         * The same tags are used for adding, finding and removing the parts.
         */
        const val TAG_DATE = "date"
        const val TAG_LABEL = "label"
        const val TAG_LINE = "line"
    }
}
