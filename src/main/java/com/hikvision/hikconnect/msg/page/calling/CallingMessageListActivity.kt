/*
 * Shows the calling list screen locked to portrait, with a CallingMessageListFragment hosted in
 * content_layout that receives this activity's intent extras as its arguments.
 */
package com.hikvision.hikconnect.msg.page.calling

import android.content.pm.ActivityInfo
import android.os.Bundle
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.R

/**
 * description：呼叫列表界面
 */
class CallingMessageListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        //设置竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_calling_list_activity)

        val listFragment = CallingMessageListFragment()
        listFragment.arguments = intent.extras
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the earlier one and a second add would stack a duplicate.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.content_layout, listFragment).commit()
    }
}
