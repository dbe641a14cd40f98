/*
 * Forwards taps on the locked time row to the activity, which builds the time picker once and
 * caches it.
 */
package com.hikvision.hikconnect.axiom2.extdev

import android.view.View

/**
 * Description: 设置锁定时间dialog
 */
internal class LockedTimeClickListener(private val activity: CardReaderSettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showLockedTimeDialog()
    }
}
