/*
 * Screen for passenger flow alarms, opened through the "/flow/passengerFlow" route or start(). It
 * places a PassengerFlowListFragment in content_layout and passes every activity result on to its
 * fragments.
 */
package com.hikvision.hikconnect.flow.control.report

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.R as FlowResources

/**
 * 客流告警页面
 */
@Route(path = "/flow/passengerFlow")
class PassengerFlowActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PassengerFlowActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FlowResources.layout.activity_passenger_flow)
        // The fragment is added on each onCreate call.
        supportFragmentManager.beginTransaction().add(FlowResources.id.content_layout, PassengerFlowListFragment()).commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each fragment in the manager receives the result; if the list is empty, nothing happens.
        val fragments = supportFragmentManager.fragments
        if (fragments.isNotEmpty()) {
            for (fg in fragments) {
                fg.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

}
