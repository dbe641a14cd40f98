/*
 * Each tap starts SaaSTestActivity from the test activity with no extras; nothing returns here.
 */
package com.hikvision.hikconnect.test

import android.content.Intent
import android.view.View
import com.hikvision.hikconnect.test.saas.SaaSTestActivity

/**
 * Opens the SaaS environment switch.
 */
class SaasApiTestListener(private val activity: HikTestActivity): View.OnClickListener{
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, SaaSTestActivity::class.java))
    }
}
