package com.hikvision.hikconnect.axiom2.extdev

import android.view.View

/** The card reader's name row opens the name dialog with the current name. */
internal class NameClickListener(private val activity: CardReaderSettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showNameInput(activity.cardReader?.name)
    }
}
