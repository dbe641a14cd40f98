package com.hikvision.hikconnect.scancode.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.SurfaceView
import android.widget.TextView
import com.elvoro.iVMS.entity.LocalDeviceQRCodeInfo
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.scancode.fragment.FindQRCodeTipsDialogFragment
import com.hikvision.hikconnect.sdk.widget.CommonEditText
import com.zijunlin.Zxing.Demo.view.ViewfinderView
import unnamed.ScanDialogs

/**
 * Scans the QR code that carries a list of LAN devices: a code that is no such list is ignored
 * and scanning goes on; otherwise the code's password is asked, and the devices are shown on the
 * scan result screen.
 */
class ScanCodeActivity : BaseQrCodeActivity() {

    override lateinit var viewfinderView: ViewfinderView
    override lateinit var surfaceView: SurfaceView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.scan_code_activity)
        viewfinderView = findViewById(R.id.viewfinder_view)
        surfaceView = findViewById(R.id.preview_view)
        findViewById<TextView>(R.id.find_qrcode_tips).setOnClickListener {
            FindQRCodeTipsDialogFragment().apply {
                arguments = Bundle().apply { putInt("key_model", 2) }
            }.show(supportFragmentManager, "find_qrcode_tips")
        }
    }

    override fun handleDecodeResult(result: String) {
        if (LocalDeviceQRCodeInfo.getQRCodeHeader(result) == null) {
            showToast(R.string.scan_not_device_qrcode)
            restartScan()
            return
        }
        val view = layoutInflater.inflate(R.layout.scan_code_password_dialog, null)
        val passwordInput = view.findViewById<CommonEditText>(R.id.scan_password_et)
        val errorView = view.findViewById<TextView>(R.id.scan_password_error)
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.scan_input_qrcode_password)
            .setView(view)
            .setCancelable(false)
            .setNegativeButton(R.string.scan_rescan, ScanDialogs.ResetScanListener(passwordInput, errorView, this))
            .setPositiveButton(R.string.kConfirm, null)
            .show()
        // a wrong password keeps the dialog open with the error shown
        val confirm = ScanDialogs.PasswordConfirmListener(passwordInput, errorView, this, DEFAULT_USER)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            confirm.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
        }
    }

    fun restartScan() {
        captureHandler?.sendEmptyMessage(R.id.restart_preview)
    }

    companion object {
        private const val DEFAULT_USER = "admin"
    }
}
