/*
 * Playback variant of the multi-select list: it keeps the parent's checkbox toggling, but reports
 * each change of the checked set, together with the playback time, to a TimeSelectCallback instead
 * of a SelectionCallback.
 */
package com.hikvision.hikconnect.cameralist.playback.line.page

import android.os.Bundle
import com.hikvision.hikconnect.cameralist.live.line.page.LiveLineChannelListFragment
import com.hikvision.hikconnect.others.CameraListUtils
import com.hikvision.hikconnect.sdk.arouter.CameraListService
import com.hikvision.hikconnect.sdk.pre.model.camera.SimpleDeviceCameraPair
import java.util.Calendar
import unnamed.CameraItem

/**
 * 通道多选列表（回放）：勾选的通道连同回放时间交给 TimeSelectCallback。
 */
class PlaybackLineChannelListFragment : LiveLineChannelListFragment() {

    /**
     * Holds the moment of creation until newInstance replaces it.
     */
    private var time: Calendar = Calendar.getInstance()
    private var timeCallback: CameraListService.TimeSelectCallback? = null

    override fun onSelectionChanged(channels: List<CameraItem>) {
        // The time is sent as epoch milliseconds and read anew at every report.
        timeCallback?.onTimeSelected(CameraListUtils.cameraInfosToPairs(channels), time.timeInMillis)
    }

    companion object {
        @JvmStatic
        fun newInstance(time: Calendar, timeSelection: ArrayList<SimpleDeviceCameraPair>, isPlayBack: Boolean,
                        doneCallback: CameraListService.DoneCallback?, callback: CameraListService.TimeSelectCallback): PlaybackLineChannelListFragment {
            val fragment = PlaybackLineChannelListFragment()
            fragment.arguments = Bundle().apply { putParcelableArrayList(EXTRA_SELECTED, timeSelection) }
            // The caller's Calendar object itself is kept, so later changes the caller makes to it
            // show in the reported time.
            fragment.time = time
            fragment.timeCallback = callback
            fragment.doneCallback = doneCallback
            return fragment
        }
    }
}
