/*
 * Click handler that starts HikNewPushActivity, using the test activity as both the intent context
 * and the caller.
 */
package com.hikvision.hikconnect.test

import android.content.Intent
import android.view.View

import com.hikvision.hikconnect.test.push.HikNewPushActivity

class PushTypeTestListener(private val activity: HikTestActivity): View.OnClickListener{
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, HikNewPushActivity::class.java))
    }
}
