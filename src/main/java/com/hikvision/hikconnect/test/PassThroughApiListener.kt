package com.hikvision.hikconnect.test

import android.view.View
import com.hikvision.hikconnect.R

/**
 * This test tool's page is not part of this build: the tap says so.
 */
class PassThroughApiListener(private val activity: HikTestActivity): View.OnClickListener{
    override fun onClick(v: View?) {
        activity.showToast(R.string.account_test_tool_missing)
    }
}
