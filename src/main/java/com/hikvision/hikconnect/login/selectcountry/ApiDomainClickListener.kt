/*
 * Click handler for the area screen that starts HikTestSelectApiActivity over it. The clicked view
 * is not used.
 */
package com.hikvision.hikconnect.login.selectcountry

import android.content.Intent
import android.view.View
import com.hikvision.hikconnect.test.platform.HikTestSelectApiActivity

/**
 * Opens the choice of API server.
 */
internal class ApiDomainClickListener(private val activity: LoginAutoSelectCountryActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, HikTestSelectApiActivity::class.java))
    }
}
