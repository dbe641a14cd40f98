package com.hikvision.hikconnect.playui.base.component.record.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.hikconnect.playui.base.component.base.playview.ComponentPlayView
import com.hikvision.hikconnect.playui.base.playview.PlayView
import unnamed.RecordComponent

/**
 * The record component's layer over a window: shows the record icon while its RecordComponent
 * records. A subclass gives the layout's views.
 */
abstract class RecordPlayView(playView: PlayView) : ComponentPlayView(playView), RecordComponent.RecordCallback {

    abstract fun getRecordIcon(): ImageView?

    abstract fun getCaptureWaterMark(): ImageView?

    abstract fun getCaptureImage(): ImageView?

    abstract fun getCaptureTip(): TextView?

    abstract fun getCaptureImageLayout(): ViewGroup?

    abstract fun getCaptureLayout(): ViewGroup?

    override fun onStart() {
        controller?.addCallback(this)
        refresh()
    }

    override fun onStop() {
        controller?.removeCallback(this)
    }

    private fun refresh() {
        val recording = (controller as? RecordComponent)?.isRecording == true
        getRecordIcon()?.visibility = if (recording) View.VISIBLE else View.GONE
    }

    override fun onStarted() = refresh()

    override fun onStateChanged(msg: String?, recording: Boolean) = refresh()
}
