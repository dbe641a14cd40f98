/*
 * Opens the activity's delete confirmation; the listener is attached only in configuration mode.
 */
package com.hikvision.hikconnect.axiom2.extdev

import android.view.View

internal class DeleteClickListener(private val activity: CardReaderSettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showDeleteDialog()
    }
}
