/*
 * Builds one playback source per channel of a device named in the arguments, all starting at the
 * same time, and hands them to the shared play layout. The window layout is four-up when there is
 * more than one channel. createPlayContext gives each playback source its own presenter and passes
 * any other source to the base.
 */
package com.hikvision.hikconnect.playback.segment.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.playui.base.page.PlayFragment
import com.hikvision.hikconnect.playui.base.page.PlayLayout
import com.hikvision.hikconnect.playui.base.page.ScrollPlayLayout
import com.hikvision.hikconnect.playui.base.page.WindowMode
import com.hikvision.hikconnect.playui.base.page.layoutmanager.WindowModeLayoutManager
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.source.PlaySource
import unnamed.DeviceCameraItem
import unnamed.PlayContext
import unnamed.PlaybackCameraBase
import unnamed.PlaybackCameraHolder
import unnamed.PlaybackPresenterImpl
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.ys.devicemgr.DeviceManager
import java.util.Calendar

/**
 * Playback of every channel of one device ("EXTRA_DEVICE_ID", its serial) from one time
 * ("EXTRA_START_TIME", ms), four windows at a time.
 */
class SegmentPlaybackFragment : PlayFragment() {

    /**
     * The layout is looked up on each call, so this needs the view to exist.
     */
    override fun getPlayLayout(): PlayLayout = requireView().findViewById<ScrollPlayLayout>(R.id.play_layout)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.time_bar_playback_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val serial = arguments?.getString("com.hikvision.hikconnect.EXTRA_DEVICE_ID")
        val start = Calendar.getInstance().apply {
            // getLong returns 0 when the key is missing but arguments exist, so the fallback to
            // now applies only when there are no arguments at all.
            timeInMillis = arguments?.getLong("com.hikvision.hikconnect.EXTRA_START_TIME") ?: System.currentTimeMillis()
        }
        // No serial, or no local device, leaves the source list empty.
        val device = serial?.let { DeviceManager.getDevice(it).local<DeviceInfoExt?>() }
        val sources = device?.getCameraInfoExts().orEmpty()
                .mapNotNull { DeviceCameraItem.FACTORY.fromSerial(serial!!, it.getChannelNo()) }
                .map { item -> PlaybackCameraHolder(item, start.clone() as Calendar).apply { deviceCamera = item } }
        val layoutManager = WindowModeLayoutManager(requireContext())
        // For example, one channel gives ONE, and two or more give FOUR; zero channels also give
        // ONE.
        layoutManager.windowMode = if (sources.size > 1) WindowMode.FOUR else WindowMode.ONE
        setupPlayLayout(layoutManager, unnamed.PlaySourceAdapter(requireContext()))
        // Sources are set only after setupPlayLayout has attached the adapter.
        playSourceAdapter.setSources(sources)
    }

    override fun createPlayContext(playView: PlayView, source: PlaySource): PlayContext? {
        if (source is PlaybackCameraBase) {
            // Each playback window gets its own presenter bound to its view.
            return PlaybackPresenterImpl(playView)
        }
        return super.createPlayContext(playView, source)
    }

    /** The device was disabled: nothing plays any more. */
    fun onDeviceDisabled() {
        stopAllPlay()
    }
}
