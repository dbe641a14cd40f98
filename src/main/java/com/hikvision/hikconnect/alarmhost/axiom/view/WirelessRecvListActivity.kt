package com.hikvision.hikconnect.alarmhost.axiom.view

import android.os.Bundle
import android.widget.TextView
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import unnamed.AxiomHubDataManager
import com.hikvision.hikconnect.R as AppResources

/**
 * The wireless devices of the 1st-generation hub in AxiomHubDataManager (AlarmHostService.clearAlarm).
 */
class WirelessRecvListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.activity_hub_entry_axiom2)
        val titleBar = findViewById<TitleBar>(AppResources.id.title_bar)
        titleBar.setTitle(AppResources.string.detetor)
        titleBar.addBackButton()
        findViewById<TextView>(AppResources.id.tv_hub_entry).text = AxiomHubDataManager.getInstance().deviceId
    }
}
