/*
 * Click handler that starts PlayTypeSettingActivity, using the test activity as both the intent
 * context and the caller.
 */
package com.hikvision.hikconnect.test

import android.content.Intent
import android.view.View

import com.ys.ezplayer.debug.PlayTypeSettingActivity

class PlayTypeSettingListener(private val activity: HikTestActivity): View.OnClickListener{
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, PlayTypeSettingActivity::class.java))
    }
}
