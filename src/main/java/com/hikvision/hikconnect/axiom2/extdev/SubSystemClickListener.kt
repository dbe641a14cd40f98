/*
 * Opens the activity's cached subsystem selection dialog when the subsystem row is tapped.
 */
package com.hikvision.hikconnect.axiom2.extdev

import android.view.View

internal class SubSystemClickListener(private val activity: CardReaderSettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showSubSystemDialog()
    }
}
