package com.hikvision.hikconnect.devicesetting.setting

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.widget.TitleBar

/**
 * A settings page that the settings service opens for a device but whose settings the app does not
 * hold: it names the page and the device and says the setting is not available.
 */
abstract class SettingPageActivity : BaseActivity() {

    protected abstract val titleRes: Int

    /** The device the page was opened for, under the extra its opener uses. */
    protected open fun deviceText(): String? = intent.extras?.get("com.hikvision.hikconnect.EXTRA_DEVICE_ID")?.toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_setting_page)
        val titleBar = findViewById<TitleBar>(R.id.title_bar)
        titleBar.setTitle(titleRes)
        titleBar.addBackButton(View.OnClickListener { onBackPressed() })
        val device = findViewById<TextView>(R.id.setting_page_device)
        val text = deviceText()
        if (text.isNullOrEmpty()) {
            device.visibility = View.GONE
        } else {
            device.text = getString(R.string.devicesetting_page_device, text)
        }
    }
}
