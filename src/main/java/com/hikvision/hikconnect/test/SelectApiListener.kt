/*
 * Click handler that starts HikTestSelectApiActivity, using the test activity as both the intent
 * context and the caller.
 */
package com.hikvision.hikconnect.test

import android.content.Intent
import android.view.View

import com.hikvision.hikconnect.test.platform.HikTestSelectApiActivity

class SelectApiListener(private val activity: HikTestActivity): View.OnClickListener{
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, HikTestSelectApiActivity::class.java))
    }
}
