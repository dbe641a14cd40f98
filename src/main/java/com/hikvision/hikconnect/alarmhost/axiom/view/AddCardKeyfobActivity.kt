package com.hikvision.hikconnect.alarmhost.axiom.view

import android.os.Bundle
import android.widget.TextView
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import unnamed.AxiomHubDataManager
import com.hikvision.hikconnect.R as AppResources

/**
 * Adds a card or key fob to the 1st-generation hub in AxiomHubDataManager (AlarmHostService.resumeAlarm).
 */
class AddCardKeyfobActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.activity_hub_entry_axiom2)
        val titleBar = findViewById<TitleBar>(AppResources.id.title_bar)
        titleBar.setTitle(AppResources.string.remote_control)
        titleBar.addBackButton()
        findViewById<TextView>(AppResources.id.tv_hub_entry).text = AxiomHubDataManager.getInstance().deviceId
    }
}
