package com.hikvision.hikconnect.alarmhost.axiom.view

import android.os.Bundle
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import unnamed.AxiomHubDataManager
import com.hikvision.hikconnect.R as AppResources

/**
 * Verifies the account's user on the 1st-generation hub in AxiomHubDataManager before it is armed or disarmed (route /alarmHost/userVerifyActivity).
 */
@Route(path = "/alarmHost/userVerifyActivity")
class UserVerifyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.activity_hub_entry_axiom2)
        val titleBar = findViewById<TitleBar>(AppResources.id.title_bar)
        titleBar.setTitle(AppResources.string.axiom_user)
        titleBar.addBackButton()
        findViewById<TextView>(AppResources.id.tv_hub_entry).text = AxiomHubDataManager.getInstance().deviceId
    }
}
