package com.hikvision.hikconnect.alarmhost.axiom.setting

import android.os.Bundle
import android.widget.TextView
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import unnamed.AxiomHubDataManager
import com.hikvision.hikconnect.R as AppResources

/**
 * The 1st-generation hub's settings, opened from its card in the device list (AlarmHostService.stopAlarmWithItem) for the hub in AxiomHubDataManager.
 */
class AxiomSettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.activity_hub_entry_axiom2)
        val titleBar = findViewById<TitleBar>(AppResources.id.title_bar)
        titleBar.setTitle(AppResources.string.setting)
        titleBar.addBackButton()
        findViewById<TextView>(AppResources.id.tv_hub_entry).text = AxiomHubDataManager.getInstance().deviceId
    }
}
