/*
 * Shows the portrait layout of a time-bar playback page, handing its views to the base fragment
 * through overridden getters and adding portrait-only controls. initView wires the back button,
 * camera name, the operation bar's scroll arrow, the segment tab and a one-time tooltip.
 * updateRecordState switches between the loading, failure and time-bar panels, while
 * onSourceChanged hides or shows the page's controls as a group. The tooltip popup is a field
 * shared by the delayed prompt runnable, which creates it, and onDestroyView, which dismisses it.
 */
package com.hikvision.hikconnect.playback.timebar.component.main.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.hikvision.hikconnect.library.view.extlayout.ExtHorizontalScrollView
import com.hikvision.hikconnect.playui.base.view.OperationLayout
import com.hikvision.hikconnect.playui.base.view.RemoteFileTimeBar
import com.hikvision.hikconnect.playui.base.view.TimeBarHorizontalScrollView
import com.hikvision.hikconnect.playui.common.source.PlaySource
import com.hikvision.hikconnect.playback.main.MainPlaybackActivity
import com.hikvision.hikconnect.sdk.device.LTSDisplayNameTools
import com.hikvision.hikconnect.sdk.util.Utils
import com.hikvision.hikconnect.sdk.widget.AutoTextSizeView
import com.hikvision.hikconnect.sdk.widget.TitleBar
import com.hikvision.hikconnect.R
import unnamed.IndexListener
import unnamed.LayoutChangedListener
import unnamed.PreferenceKeys
import unnamed.TooltipPopup

class TimeBarPlaybackMainPortraitFragment : TimeBarPlaybackMainFragment() {

    /**
     * Set only by SegmentPromptRunnable and cleared in onDestroyView, so it is non-null only while
     * a prompt has been shown for the current view.
     */
    private var popup: TooltipPopup? = null

    /**
     * Each getter looks its view up again on every access through requireView(), so reading any of
     * them before a view exists or after it is destroyed throws IllegalStateException.
     */
    override val operationBar: OperationLayout
        get() = requireView().findViewById(R.id.operation_bar)
    override val selectDateView: TextView
        get() = requireView().findViewById(R.id.select_date)
    override val selectDateLeftView: View
        get() = requireView().findViewById(R.id.select_date_left)
    override val selectDateRightView: View
        get() = requireView().findViewById(R.id.select_date_right)
    override val timeBarText: TextView
        get() = requireView().findViewById(R.id.time_bar_text)
    override val timeBarScrollView: TimeBarHorizontalScrollView
        get() = requireView().findViewById(R.id.time_bar_scroll_view)
    override val timeBar: RemoteFileTimeBar
        get() = requireView().findViewById(R.id.time_bar)

    /**
     * attachToRoot is false because the fragment framework adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.time_bar_playback_main_portrait_page, container, false)

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        // The back button routes to the activity's own back handling; once the fragment is
        // detached, activity is null and the click does nothing.
        requireView().findViewById<TitleBar>(R.id.title_bar)
            .setBackClickListener(View.OnClickListener { activity?.onBackPressed() })

        // cameraItem may be null here, in which case both the display name and the serial are
        // passed as null.
        requireView().findViewById<TextView>(R.id.camera_name).text =
            LTSDisplayNameTools.getDisplayName(cameraItem?.displayName, cameraItem?.device?.fullSerial)

        // Both listeners drive the same arrow: the scroll listener reacts to the index the scroll
        // view reports, the layout listener to the current scrollX after a relayout.
        requireView().findViewById<ExtHorizontalScrollView>(R.id.operation_bar_layout)
            .setScrollListener(ScrollListener(this))
        requireView().findViewById<ExtHorizontalScrollView>(R.id.operation_bar_layout)
            .setLayoutListener(LayoutListener(this))

        requireView().findViewById<AutoTextSizeView>(R.id.segment_tab)
            .setOnClickListener(SegmentTabClickListener(this))
        // The !! throws if the preference yields null; the flag is cleared before posting, so
        // later views skip the prompt while the stored value stays false.
        if (PreferenceKeys.segmentPlaybackPrompt.get()!!) {
            PreferenceKeys.segmentPlaybackPrompt.set(false)
            // The 200 ms delay lets the segment tab be laid out before the tooltip is anchored to
            // it.
            uiHandler.postDelayed(SegmentPromptRunnable(this), 200L)
        }
    }

    override fun updateRecordState(state: Int) {
        // Exactly one of the three panels ends visible after each call; the failure panel is
        // shared by states 4 and 5, which differ only in icon and text.
        super.updateRecordState(state)

        // 1: loading, 2/3: loaded, 4: no record, 5: load failed
        when (state) {
            1 -> {
                requireView().findViewById<LinearLayout>(R.id.record_load_failure_layout).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.record_loading_layout).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.time_bar_layout).visibility = View.GONE
            }
            2, 3 -> {
                requireView().findViewById<LinearLayout>(R.id.record_load_failure_layout).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.record_loading_layout).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.time_bar_layout).visibility = View.VISIBLE
            }
            4 -> {
                requireView().findViewById<LinearLayout>(R.id.record_load_failure_layout).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.record_loading_layout).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.time_bar_layout).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.failure_icon)
                    .setImageResource(R.drawable.playback_no_record)
                requireView().findViewById<TextView>(R.id.failure_text)
                    .setText(R.string.no_history_record)
            }
            5 -> {
                requireView().findViewById<LinearLayout>(R.id.record_load_failure_layout).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.record_loading_layout).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.time_bar_layout).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.failure_icon)
                    .setImageResource(R.drawable.no_sdcard)
                requireView().findViewById<TextView>(R.id.failure_text)
                    .setText(R.string.history_record_fail)
            }
            else -> {
                requireView().findViewById<LinearLayout>(R.id.record_load_failure_layout).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.record_loading_layout).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.time_bar_layout).visibility = View.VISIBLE
            }
        }
    }

    override fun onSourceChanged(oldSource: PlaySource?, newSource: PlaySource?) {
        // With no source every control of the page is hidden; with a source all of them, including
        // the loading and failure panels, become visible together until updateRecordState narrows
        // them to one.
        if (newSource == null) {
            requireView().findViewById<AutoTextSizeView>(R.id.timeline_tab).visibility = View.GONE
            requireView().findViewById<AutoTextSizeView>(R.id.segment_tab).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.camera_name).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.select_date_layout).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.time_bar_layout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.record_loading_layout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.record_load_failure_layout).visibility = View.GONE
            requireView().findViewById<ExtHorizontalScrollView>(R.id.operation_bar_layout).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.operation_bar_arrow).visibility = View.GONE
        } else {
            requireView().findViewById<AutoTextSizeView>(R.id.timeline_tab).visibility = View.VISIBLE
            requireView().findViewById<AutoTextSizeView>(R.id.segment_tab).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.camera_name).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.select_date_layout).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.time_bar_layout).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.record_loading_layout).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.record_load_failure_layout).visibility = View.VISIBLE
            requireView().findViewById<ExtHorizontalScrollView>(R.id.operation_bar_layout).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.operation_bar_arrow).visibility = View.VISIBLE
        }

        // The camera name is read again after the super call, so it reflects cameraItem as it
        // stands once the base class has handled the change.
        super.onSourceChanged(oldSource, newSource)
        requireView().findViewById<TextView>(R.id.camera_name).text =
            LTSDisplayNameTools.getDisplayName(cameraItem?.displayName, cameraItem?.device?.fullSerial)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed after the base teardown and then dropped, so a new view starts without a stale
        // popup.
        popup?.dismiss()
        popup = null
    }

    /**
     * Takes the fragment explicitly because it is a static nested class rather than an inner one.
     */
    private class ScrollListener internal constructor(private val fragment: TimeBarPlaybackMainPortraitFragment) :
        IndexListener {
        /**
         * The arrow stays visible while more content lies to the right: with a scrollRange of 300,
         * index 120 shows it and index 300 hides it.
         */
        override fun onIndexChanged(index: Int) {
            fragment.requireView().findViewById<ImageView>(R.id.operation_bar_arrow).visibility =
                if (index < fragment.requireView().findViewById<ExtHorizontalScrollView>(R.id.operation_bar_layout).scrollRange) View.VISIBLE else View.GONE
        }
    }

    private class LayoutListener internal constructor(private val fragment: TimeBarPlaybackMainPortraitFragment) :
        LayoutChangedListener {
        /**
         * Same rule as ScrollListener but uses the live scrollX, so a relayout that changes
         * scrollRange, for example to 0 when everything fits, hides the arrow without any
         * scrolling.
         */
        override fun onLayoutChanged() {
            fragment.requireView().findViewById<ImageView>(R.id.operation_bar_arrow).visibility =
                if (fragment.requireView().findViewById<ExtHorizontalScrollView>(R.id.operation_bar_layout).scrollX < fragment.requireView()
                        .findViewById<ExtHorizontalScrollView>(R.id.operation_bar_layout).scrollRange
                ) View.VISIBLE else View.GONE
        }
    }

    private class SegmentTabClickListener internal constructor(private val fragment: TimeBarPlaybackMainPortraitFragment) :
        View.OnClickListener {
        override fun onClick(v: View) {
            // When playbackCamera is set, its cameraItem must be non-null, and for a non-local
            // camera deviceInfoEx too, or the !! throws; local cameras and a missing camera both
            // pass a null serial.
            val deviceSerial = if (fragment.playbackCamera != null && !fragment.playbackCamera!!.cameraItem!!.isLocal) {
                fragment.playbackCamera!!.cameraItem!!.deviceInfoEx!!.deviceSerial
            } else {
                null
            }
            (fragment.activity as? MainPlaybackActivity)?.showSegmentPlayback(
                deviceSerial,
                fragment.playbackCamera?.calendar?.timeInMillis ?: 0L
            )
        }
    }

    private class SegmentPromptRunnable internal constructor(private val fragment: TimeBarPlaybackMainPortraitFragment) :
        Runnable {
        override fun run() {
            // context!! requires the fragment to still be attached when the delayed runnable
            // fires.
            fragment.popup = TooltipPopup(TooltipPopup.Builder(fragment.context!!, fragment).apply {
                text = context.getText(R.string.playback_segment_new_function_prompt)
            }).apply {
                // The offsets are given in dp and converted to pixels, moving the tooltip 20 dp
                // left and 10 dp down from the segment tab; storing it in popup lets onDestroyView
                // dismiss it.
                showWithOffset(
                        fragment.requireView().findViewById(R.id.segment_tab),
                        -Utils.dip2px(fragment.context, 20f),
                        Utils.dip2px(fragment.context, 10f)
                )
            }
        }
    }
}
