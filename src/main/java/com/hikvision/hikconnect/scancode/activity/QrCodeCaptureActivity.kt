package com.hikvision.hikconnect.scancode.activity

import android.content.Intent
import android.os.Bundle
import android.view.SurfaceView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elvoro.iVMS.base.constant.DeviceConstant
import com.elvoro.iVMS.entity.LocalDevice
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.add.localdevice.AddDeviceHomeActivity
import com.hikvision.hikconnect.sdk.arouter.AlarmHostService
import com.zijunlin.Zxing.Demo.view.ViewfinderView
import unnamed.DeviceRegSettings

/**
 * Scans a device's code with the camera and hands it on where the caller's extras point: the home
 * list's (scan_device_qrcode_type scan_device_info) to adding the device to the account by its
 * serial and verification code; a hub's (EXTRA_FROM_AXIOM, EXTRA_IS_DETECTOR) to adding the
 * wireless device of the serial to the hub. A device's code holds its serial (upper-case letters
 * and digits) on a line, then its verification code and its model; another code is passed over.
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
        showDeviceCodeTips()
    }

    override fun handleDecodeResult(result: String) {
        val lines = result.lines().map { it.trim() }
        val at = lines.indexOfFirst { SERIAL.matches(it) }
        if (at < 0) {
            showToast(R.string.scan_not_device_qrcode)
            captureHandler?.sendEmptyMessage(R.id.restart_preview)
            return
        }
        if (intent.getStringExtra("scan_device_qrcode_type") == "scan_device_info") {
            // the serial's add page, as a device of the account (its registration type)
            DeviceRegSettings.getInstance().setRegModeValue(DeviceConstant.REG_MODE_TYPE_ENUM.DDNS.modeValue)
            AddDeviceHomeActivity.setCurrentDevice(LocalDevice())
            startActivity(Intent(this, AddDeviceHomeActivity::class.java)
                .putExtra("SerialNo", lines[at])
                .putExtra("very_code", lines.getOrNull(at + 1))
                .putExtra("device_type", lines.getOrNull(at + 2)))
        } else {
            ARouter.getInstance().navigation(AlarmHostService::class.java).openAddWirelessDevice(this, lines[at])
        }
        finish()
    }

    companion object {
        private val SERIAL = Regex("[A-Z0-9]{8,32}")
    }
}
