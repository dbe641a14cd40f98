/*
 * Handles the name dialog's result. A null or blank entry shows an error toast and reopens the
 * dialog with the name captured when this listener was created. Any other text is set on the
 * reader info copy and sent with code 1, but only when reader info is loaded.
 */
package com.hikvision.hikconnect.axiom2.extdev

import com.hikvision.hikconnect.R.string as StringIds
import unnamed.NameInputDialog

/**
 * Description: 名称输入监听
 */
class NameInputListener(private val activity: CardReaderSettingActivity, private val name: String?) : NameInputDialog.PwdInputCallback {

    override fun onInput(value: String?) {
        if (value.isNullOrBlank()) {
            activity.showToast(StringIds.kErrorDeviceNameNull)
            activity.showNameInput(name)
        } else {
            val presenter = activity.presenter
            if (presenter != null && presenter.mCardReaderInfo != null) {
                val source = presenter.copyCardReaderInfo()
                source.cardReader?.name = value
                presenter.setCardReaderConfig(source.cardReader?.id!!, source, 1)
            }
        }
    }

}
