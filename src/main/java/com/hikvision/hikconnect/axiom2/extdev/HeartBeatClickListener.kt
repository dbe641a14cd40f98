/*
 * Forwards taps on the heartbeat row to the activity, which builds the option dialog on first use.
 */
package com.hikvision.hikconnect.axiom2.extdev

import android.view.View

/**
 * Description: 设置心跳间隔dialog
 */
internal class HeartBeatClickListener(private val activity: CardReaderSettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showHeartBeatDialog()
    }
}
