package com.hikvision.hikconnect.axiom2.add.qrcode.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.hikvision.hikconnect.axiom2.add.device.ManualAddDeviceActivity
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import com.hikvision.hikconnect.R as AppResources

/**
 * Scans a peripheral's code to add it to the current hub (DeviceFragment's "+"). No camera scanner is in the app:
 * the screen shows the hub the peripheral would be added to, and leads to the manual add.
 */
class QrCodeCaptureActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.activity_hub_entry_axiom2)
        val titleBar = findViewById<TitleBar>(AppResources.id.title_bar)
        titleBar.setTitle(AppResources.string.scan_device_serial_no)
        titleBar.addBackButton()
        titleBar.addRightTextButton(getString(AppResources.string.axiom2_manual_add), View.OnClickListener {
            startActivity(Intent(this, ManualAddDeviceActivity::class.java))
            finish()
        })
        findViewById<TextView>(AppResources.id.tv_hub_entry).text = unnamed.Axiom2DataManager.getInstance().deviceId
    }
}
