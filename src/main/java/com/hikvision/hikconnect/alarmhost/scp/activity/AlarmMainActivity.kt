package com.hikvision.hikconnect.alarmhost.scp.activity

import android.os.Bundle
import android.widget.TextView
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import com.hikvision.hikconnect.R as AppResources

/**
 * The main screen of an alarm host of the older (scp) family, for the device id given (AlarmHostService.startAlarmById).
 */
class AlarmMainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.activity_hub_entry_axiom2)
        val titleBar = findViewById<TitleBar>(AppResources.id.title_bar)
        titleBar.setTitle(AppResources.string.wireless_alarmhost)
        titleBar.addBackButton()
        findViewById<TextView>(AppResources.id.tv_hub_entry).text = intent.getStringExtra("com.hikvision.hikconnect.EXTRA_DEVICE_ID")
    }
}
