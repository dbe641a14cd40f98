/*
 * Hosts ServiceMessageListFragment in msgpush_service_container, under a back button that finishes
 * the screen.
 */
package com.hikvision.hikconnect.msg.page.service

import android.os.Bundle
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.app.BaseActivity

/**
 * The service message tab: the SaaS messages (device delivery, trust, transfer, service on/off).
 */
@Route(path = "/msg/serviceTab")
class ServiceMessageTabActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.msgpush_service_message_tab)
        findViewById<ImageView>(R.id.msgpush_service_back).setOnClickListener { finish() }
        // Only a fresh start adds the list. After recreation the fragment manager restores it, and
        // adding it again would stack a second list.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.msgpush_service_container, ServiceMessageListFragment())
                .commit()
        }
    }
}
