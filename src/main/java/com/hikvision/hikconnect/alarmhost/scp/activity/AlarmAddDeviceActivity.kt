package com.hikvision.hikconnect.alarmhost.scp.activity

import android.os.Bundle
import android.widget.TextView
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import com.hikvision.hikconnect.R as AppResources

/**
 * Adds the device of the given serial to an area of an older (scp) alarm host (AlarmHostService.startAlarmWithTitle).
 */
class AlarmAddDeviceActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.activity_hub_entry_axiom2)
        val titleBar = findViewById<TitleBar>(AppResources.id.title_bar)
        titleBar.setTitle(AppResources.string.add_device)
        titleBar.addBackButton()
        findViewById<TextView>(AppResources.id.tv_hub_entry).text = intent.getStringExtra("key_serial_num")
    }
}
