package com.hikvision.hikconnect.playback.timebar.component.main_v2.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.library.view.extlayout.ExtHorizontalScrollView
import com.hikvision.hikconnect.playui.base.view.OperationLayout
import com.hikvision.hikconnect.playui.common.PlaybackMode
import com.hikvision.hikconnect.playui.common.source.PlaySource
import com.hikvision.hikconnect.sdk.widget.TitleBar
import unnamed.PlayComponent
import unnamed.TimeBar
import java.util.Calendar

/**
 * The time-bar page of a playback whose camera has records in the cloud: the cloud and SD card
 * tabs, the date and time, and under them the cloud's recordings as segments
 * (PlaybackCloudSegmentFragment) or the SD card's time line (PlaybackTimeLineFragment). A time
 * chosen on a part plays from there; the parts follow the play time.
 */
class TabPlaybackMainPortraitFragment : TabPlaybackMainBaseFragment() {

    private var shownMode: PlaybackMode? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.tab_playback_main_portrait_page, container, false)

    override fun getOperationLayout(): OperationLayout = requireView().findViewById(R.id.operation_bar)

    override fun getFrameContainer(): FrameLayout = requireView().findViewById(R.id.frame_container)

    override fun getScrollView(): ExtHorizontalScrollView = requireView().findViewById(R.id.operation_bar_layout)

    override fun getScrollArrow(): ImageView = requireView().findViewById(R.id.operation_bar_arrow)

    override fun getPrevButton(): View = getCloudTab()

    override fun getNextButton(): View = getLocalTab()

    override fun getCloudTab(): View = requireView().findViewById(R.id.cloud_tab)

    override fun getLocalTab(): View = requireView().findViewById(R.id.local_tab)

    override fun getLocalTabLabel(): View = requireView().findViewById(R.id.tab_layout)

    override fun getTitleBar(): TitleBar = requireView().findViewById(R.id.title_bar)

    override fun getSlidingView(): View = requireView().findViewById(R.id.sliding_view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                    .add(R.id.select_date_layout, PlaybackCalendarFragment.newInstance(this), TAG_DATE)
                    .add(R.id.time_label_layout, PlaybackTimeLabelFragment.newInstance(this), TAG_LABEL)
                    .commitNow()
        }
        for (tag in arrayOf(TAG_DATE, TAG_LABEL)) {
            val part = childFragmentManager.findFragmentByTag(tag) ?: continue
            (part as? PlaybackTimeComponentFragment)?.addTimeListener(this)
            pageController?.addListener(part)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /** The cloud's segments or the SD card's time line; the selected camera plays from there. */
    override fun onPlaybackModeChanged(mode: PlaybackMode) {
        if (mode == shownMode || view == null) {
            return
        }
        shownMode = mode
        timeBarFragment?.setPlaybackMode(mode)
        val part = if (mode == PlaybackMode.PLAY_BACK_FROM_CLOUD) {
            PlaybackCloudSegmentFragment.newInstance(this)
        } else {
            PlaybackTimeLineFragment.newInstance(this)
        }
        childFragmentManager.beginTransaction().replace(R.id.frame_container, part, TAG_FRAME).commitNow()
        part.addTimeListener(this)
    }

    override fun onPlaySourceChanged(old: PlaySource?, now: PlaySource?) {
        if (view != null) {
            onSourceChanged(old, now)
        }
    }

    /** A time chosen on a part plays from there; the play time (from this page) goes to the parts. */
    override fun onTimeChanged(time: Calendar, from: Any?) {
        if (from !== this) {
            super.onTimeChanged(time, from)
            pageController?.notifyCalendarChanged(time, this)
            return
        }
        for (part in childFragmentManager.fragments) {
            (part as? PlayComponent.TimeListener)?.onTimeChanged(time, this)
            (part as? TimeBar.TimeListener)?.onTimeChanging(time, this)
        }
    }

    override fun onDestroyView() {
        for (part in childFragmentManager.fragments) {
            pageController?.removeListener(part)
        }
        super.onDestroyView()
    }

    private companion object {
        const val TAG_DATE = "date"
        const val TAG_LABEL = "label"
        const val TAG_FRAME = "frame"
    }
}
