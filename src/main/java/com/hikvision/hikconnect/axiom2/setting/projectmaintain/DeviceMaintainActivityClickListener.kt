package com.hikvision.hikconnect.axiom2.setting.projectmaintain

import android.view.View

/** The maintenance screen's back button: closes the screen. */
internal class DeviceMaintainActivityClickListener(private val activity: DeviceMaintainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
