/*
 * Builds the main playback play view: the constructor inflates its layout and fills the camera
 * name label from the playback source's camera, and the view keeps a do-nothing observer on the
 * play view's foreground state from onStart until onStop.
 */
package com.hikvision.hikconnect.playback.timebar.component.main.playview

import android.view.View
import android.widget.TextView
import com.hikvision.hikconnect.playui.base.component.base.playview.ComponentPlayView
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.source.PlaybackSource
import com.hikvision.hikconnect.sdk.device.LTSDisplayNameTools
import com.hikvision.hikconnect.R as AppResourceIds
import unnamed.DeviceCameraItem
import androidx.lifecycle.Observer

class TimeBarPlaybackMainPlayView(playView: PlayView) : ComponentPlayView(playView) {

    private class NoOpObserver : Observer<Boolean> {
        override fun onChanged(obj: Boolean?) = Unit
    }

    /**
     * The same instance is passed to both observeForever and removeObserver, so it is held in a
     * field; removal needs the exact object that was registered.
     */
    private val noopObserver: Observer<Boolean> = NoOpObserver()

    init {
        setContentView(AppResourceIds.layout.time_bar_playback_main_play_view)
        // When the source is not a PlaybackSource, cameraItem is null and getDisplayName receives
        // null for both the name and the serial.
        val baseSource = playSource as? PlaybackSource
        val cameraItem: DeviceCameraItem? = baseSource?.deviceCamera
        findViewById<TextView>(AppResourceIds.id.camera_name).text = LTSDisplayNameTools.getDisplayName(cameraItem?.displayName, cameraItem?.device?.fullSerial)
        findViewById<TextView>(AppResourceIds.id.camera_name).visibility = View.VISIBLE
    }

    override fun onStart() {
        super.onStart()
        // observeForever is not bound to a lifecycle, so the observer stays registered until the
        // matching removeObserver in onStop runs.
        playView.foregroundState.observeForever(noopObserver)
    }

    override fun onStop() {
        super.onStop()
        playView.foregroundState.removeObserver(noopObserver)
    }


}
