package com.hikvision.hikconnect.alarmhost.axiom.main

import android.os.Bundle
import android.widget.TextView
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import unnamed.AxiomHubDataManager
import com.hikvision.hikconnect.R as AppResources

/**
 * The 1st-generation hub's main screen, opened from its card in the device list (AlarmHostService.startAlarmWithItem) for the hub in AxiomHubDataManager.
 */
class AxiomMainNewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.activity_hub_entry_axiom2)
        val titleBar = findViewById<TitleBar>(AppResources.id.title_bar)
        titleBar.setTitle(AppResources.string.wireless_alarmhost)
        titleBar.addBackButton()
        findViewById<TextView>(AppResources.id.tv_hub_entry).text = AxiomHubDataManager.getInstance().deviceId
    }
}
