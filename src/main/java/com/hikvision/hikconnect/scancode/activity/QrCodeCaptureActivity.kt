package com.hikvision.hikconnect.scancode.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.R
import com.zijunlin.Zxing.Demo.view.ViewfinderView

/**
 * Scans one code with the camera and hands its text back to the caller (RESULT_OK,
 * EXTRA_SCAN_RESULT), with the extras the caller opened it with (what the code is for: a device to
 * add, a hub's peripheral and its subsystem).
 */
@Route(path = "/device/add/qrCodeCaptureActivity")
class QrCodeCaptureActivity : BaseQrCodeActivity() {

    override lateinit var viewfinderView: ViewfinderView
    override lateinit var surfaceView: SurfaceView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.scan_code_activity)
        viewfinderView = findViewById(R.id.viewfinder_view)
        surfaceView = findViewById(R.id.preview_view)
        // the tips are those of the LAN device list's code
        findViewById<View>(R.id.find_qrcode_tips).visibility = View.GONE
    }

    override fun handleDecodeResult(result: String) {
        setResult(Activity.RESULT_OK, Intent().putExtras(intent).putExtra(EXTRA_SCAN_RESULT, result))
        finish()
    }

    companion object {
        const val EXTRA_SCAN_RESULT = "com.hikvision.hikconnect.EXTRA_SCAN_RESULT"
    }
}
