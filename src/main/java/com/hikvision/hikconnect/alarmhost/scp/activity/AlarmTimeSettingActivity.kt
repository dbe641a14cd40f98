package com.hikvision.hikconnect.alarmhost.scp.activity

import android.os.Bundle
import android.widget.TextView
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import com.hikvision.hikconnect.R as AppResources

/**
 * A time setting of an older (scp) alarm host, starting from the value given (AlarmHostService.startAlarmByType).
 */
class AlarmTimeSettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.activity_hub_entry_axiom2)
        val titleBar = findViewById<TitleBar>(AppResources.id.title_bar)
        titleBar.setTitle(AppResources.string.setting)
        titleBar.addBackButton()
        findViewById<TextView>(AppResources.id.tv_hub_entry).text = intent.getIntExtra("key_origin_value", 0).toString()
    }
}
