/*
 * Opens the maximum tries picker, preselecting the reader's checkTime; a null value selects 3.
 */
package com.hikvision.hikconnect.axiom2.extdev

import android.view.View

/**
 * Description: 设置最大尝试次数dialog
 */
internal class MostTriesClickListener(private val activity: CardReaderSettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showMaxTryDialog(activity.cardReader?.checkTime)
    }
}
