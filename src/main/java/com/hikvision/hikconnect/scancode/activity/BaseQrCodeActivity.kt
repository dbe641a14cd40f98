/*
 * Ties the camera to the activity's life. The camera opens only once the activity is resumed and
 * its surface exists, whichever comes second, and it closes on pause along with the decode
 * handler. hasSurface records whether the surface is up, so onResume either opens the camera at
 * once or waits for surfaceCreated.
 */
package com.hikvision.hikconnect.scancode.activity

import android.os.Bundle
import android.view.SurfaceHolder
import android.view.View
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.scancode.fragment.FindQRCodeTipsDialogFragment
import com.hikvision.hikconnect.sdk.app.BaseActivity
import unnamed.CameraManager
import unnamed.CaptureHandler
import unnamed.CaptureViewHost
import java.io.IOException

/**
 * A screen that scans codes with the camera: the camera previews on the subclass's surface view
 * while it is resumed, CaptureHandler runs the decode loop, and each decoded text goes to
 * handleDecodeResult.
 */
abstract class BaseQrCodeActivity : BaseActivity(), SurfaceHolder.Callback, CaptureViewHost {

    /**
     * This is null while paused or after the camera failed to open, so callers reach it with a
     * safe call. Subclasses post restart_preview to it to scan again after a rejected code.
     */
    @JvmField
    var captureHandler: CaptureHandler? = null

    private var hasSurface = false

    abstract fun handleDecodeResult(result: String)

    /** The page's tip (find_qrcode_tips) tells, when tapped, where a device's code is: on its label. */
    protected fun showDeviceCodeTips() {
        findViewById<View>(R.id.find_qrcode_tips).setOnClickListener {
            FindQRCodeTipsDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("key_model", 1)
                    putIntegerArrayList("key_value", arrayListOf(1))
                }
            }.show(supportFragmentManager, "find_qrcode_tips")
        }
    }

    override fun onResume() {
        super.onResume()
        val holder = surfaceView.holder
        if (hasSurface) {
            initCamera(holder)
        } else {
            holder.addCallback(this)
        }
    }

    override fun onPause() {
        captureHandler?.quitSynchronously()
        // The handler is dropped here so that the next resume builds a fresh one in initCamera.
        captureHandler = null
        CameraManager.getInstance().closeDriver()
        // Without a surface, the callback added in onResume is still registered. Removing it stops
        // a late surfaceCreated from opening the camera while paused.
        if (!hasSurface) {
            surfaceView.holder.removeCallback(this)
        }
        super.onPause()
    }

    private fun initCamera(holder: SurfaceHolder) {
        try {
            CameraManager.getInstance().openDriver(this, holder)
        } catch (e: IOException) {
            // On failure no handler is made, so nothing decodes until the next resume.
            showToast(R.string.scan_camera_unavailable)
            return
        }
        if (captureHandler == null) {
            captureHandler = CaptureHandler(this, null, null)
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        if (!hasSurface) {
            hasSurface = true
            initCamera(holder)
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        hasSurface = false
    }
}
