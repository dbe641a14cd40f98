package com.hikvision.hikconnect.axiom2.external

import android.view.View

/**
 * Click handler that asks the presenter to set the alarm delay.
 */
internal class ClickHandler(private val activity: ExternalDeviceActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The deviceId goes in as the state argument. Nothing happens while the presenter is null.
        activity.presenter?.setAlarmDelay(activity.deviceId)
    }
}
