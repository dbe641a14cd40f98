/*
 * Shows, over one play window, the picture a capture just produced. onStart registers the layer
 * with its controller and hides the capture layout. onCaptured fills the image and tip from the
 * file path and schedules hideCapture, and onStop unregisters and cancels that pending hide. The
 * hide is a single Runnable posted on this view, so each new capture restarts its countdown.
 */
package com.hikvision.hikconnect.playui.base.component.capture.view

import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.playui.base.component.base.playview.ComponentPlayView
import com.hikvision.hikconnect.playui.base.playview.PlayView
import unnamed.LivePlayController

/**
 * The capture component's layer over a window: shows the picture just taken, with its path as
 * the tip, for a few seconds. A subclass gives the layout (its views under these ids).
 */
abstract class CapturePlayView(playView: PlayView) : ComponentPlayView(playView), LivePlayController.CaptureCallback {

    /**
     * Posted on this view's own queue, so removeCallbacks with this same Runnable cancels exactly
     * this pending hide.
     */
    private val hideCapture = Runnable { getCaptureLayout()?.visibility = View.GONE }

    open fun getRecordIcon(): ImageView? = findViewById(R.id.record_icon)

    open fun getCaptureWaterMark(): ImageView? = findViewById(R.id.capture_water_mark)

    open fun getCaptureImage(): ImageView? = findViewById(R.id.capture_image)

    open fun getCaptureTip(): TextView? = findViewById(R.id.capture_tip)

    open fun getCaptureImageLayout(): ViewGroup? = findViewById(R.id.capture_image_layout)

    open fun getCaptureLayout(): ViewGroup? = findViewById(R.id.capture_layout)

    fun initContentView(layoutResId: Int) {
        setContentView(layoutResId)
    }

    /**
     * Hiding here keeps a picture from an earlier capture from showing when the layer is laid over
     * a window again.
     */
    override fun onStart() {
        controller?.addCallback(this)
        getCaptureLayout()?.visibility = View.GONE
    }

    override fun onStop() {
        controller?.removeCallback(this)
        removeCallbacks(hideCapture)
    }

    override fun onCaptured(path: String?) {
        // A null path sets a null bitmap, which clears the image; the file is decoded on the
        // calling thread.
        getCaptureImage()?.setImageBitmap(path?.let { BitmapFactory.decodeFile(it) })
        getCaptureTip()?.text = path
        getCaptureLayout()?.visibility = View.VISIBLE
        // Cancelling before posting restarts the countdown: captures at 0 s and 2 s leave the
        // picture up until 5 s.
        removeCallbacks(hideCapture)
        postDelayed(hideCapture, CAPTURE_SHOW_TIME)
    }

    companion object {
        private const val CAPTURE_SHOW_TIME = 3000L
    }
}
