package com.hikvision.hikconnect.axiom2.add.qrcode.activity

import android.content.Intent
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import android.widget.TextView
import com.hikvision.hikconnect.axiom2.add.device.AddDeviceActivity
import com.hikvision.hikconnect.axiom2.add.device.ManualAddDeviceActivity
import com.hikvision.hikconnect.axiom2.constant.ExtDeviceModelEnum
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import com.hikvision.hikconnect.scancode.activity.BaseQrCodeActivity
import com.zijunlin.Zxing.Demo.view.ViewfinderView
import com.hikvision.hikconnect.R as AppResources

/**
 * Scans a peripheral's code to add it to the current hub (DeviceFragment's "+"): the code holds the
 * peripheral's serial on a line and its model on another; the hub's add screen then enrols it as
 * the kind of that model. The title bar leads to the manual add.
 */
class QrCodeCaptureActivity : BaseQrCodeActivity() {

    override lateinit var viewfinderView: ViewfinderView
    override lateinit var surfaceView: SurfaceView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.activity_hub_entry_axiom2)
        viewfinderView = findViewById(AppResources.id.viewfinder_view)
        surfaceView = findViewById(AppResources.id.preview_view)
        showDeviceCodeTips()
        val titleBar = findViewById<TitleBar>(AppResources.id.title_bar)
        titleBar.setTitle(AppResources.string.kAddDevice)
        titleBar.addBackButton()
        titleBar.addRightTextButton(getString(AppResources.string.axiom2_manual_add), View.OnClickListener {
            startActivity(Intent(this, ManualAddDeviceActivity::class.java))
            finish()
        })
        findViewById<TextView>(AppResources.id.tv_hub_entry).text = unnamed.Axiom2DataManager.getInstance().deviceId
    }

    override fun handleDecodeResult(result: String) {
        val lines = result.lines().map { it.trim() }
        val serial = lines.firstOrNull { SERIAL.matches(it) }
        val model = lines.mapNotNull { ExtDeviceModelEnum.findByModel(it) }.firstOrNull()
        if (serial == null || model == null) {
            showToast(AppResources.string.scan_not_device_qrcode)
            captureHandler?.sendEmptyMessage(AppResources.id.restart_preview)
            return
        }
        AddDeviceActivity.start(this, serial, model.model, model.type.name)
        finish()
    }

    companion object {
        private val SERIAL = Regex("[A-Z0-9]{8,32}")
    }
}
