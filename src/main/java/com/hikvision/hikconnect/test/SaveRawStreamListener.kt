/*
 * Click handler that starts SaveRawStreamActivity, using the test activity as both the intent
 * context and the caller.
 */
package com.hikvision.hikconnect.test

import android.content.Intent
import android.view.View

import com.hikvision.hikconnect.test.stream.SaveRawStreamActivity

class SaveRawStreamListener(private val activity: HikTestActivity): View.OnClickListener{
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity,SaveRawStreamActivity::class.java))
    }
}
