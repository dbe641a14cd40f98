/*
 * Confirms the delete dialog by setting related to false on a copy of the reader info and sending
 * it with code 4. Nothing happens while reader info is not loaded.
 */
package com.hikvision.hikconnect.axiom2.extdev

import android.content.DialogInterface

internal class UnrelateConfirmListener(private val activity: CardReaderSettingActivity) : DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface?, p1: Int) {
        // 解除绑定
        val presenter = activity.presenter
        if (presenter != null && presenter.mCardReaderInfo != null) {

            val source = presenter.copyCardReaderInfo()
            source.cardReader?.related = false
            presenter.setCardReaderConfig(source.cardReader?.id!!, source, 4)
        }
    }
}
