/*
 * Shows the record icon over a play window while the window's RecordComponent controller is
 * recording. The layer registers as a callback when laid on and unregisters when taken off. Every
 * recording callback re-reads isRecording rather than using its arguments.
 */
package com.hikvision.hikconnect.playui.base.component.record.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.playui.base.component.base.playview.ComponentPlayView
import com.hikvision.hikconnect.playui.base.playview.PlayView
import unnamed.RecordComponent

/**
 * The record component's layer over a window: shows the record icon while its RecordComponent
 * records. A subclass gives the layout (its views under these ids).
 */
abstract class RecordPlayView(playView: PlayView) : ComponentPlayView(playView), RecordComponent.RecordCallback {

    open fun getRecordIcon(): ImageView? = findViewById(R.id.record_icon)

    open fun getCaptureWaterMark(): ImageView? = findViewById(R.id.capture_water_mark)

    open fun getCaptureImage(): ImageView? = findViewById(R.id.capture_image)

    open fun getCaptureTip(): TextView? = findViewById(R.id.capture_tip)

    open fun getCaptureImageLayout(): ViewGroup? = findViewById(R.id.capture_image_layout)

    open fun getCaptureLayout(): ViewGroup? = findViewById(R.id.capture_layout)

    override fun onStart() {
        controller?.addCallback(this)
        // Refreshing at once matches the icon to a recording already running when the layer is
        // laid on.
        refresh()
    }

    override fun onStop() {
        controller?.removeCallback(this)
    }

    private fun refresh() {
        // A controller of any other type, or none, counts as not recording, so the icon is gone.
        val recording = (controller as? RecordComponent)?.isRecording == true
        getRecordIcon()?.visibility = if (recording) View.VISIBLE else View.GONE
    }

    override fun onStarted() = refresh()

    /**
     * msg and recording are not used; the state always comes from the controller.
     */
    override fun onStateChanged(msg: String?, recording: Boolean) = refresh()
}
