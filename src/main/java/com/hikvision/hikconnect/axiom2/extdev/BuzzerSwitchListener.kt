/*
 * Applies the buzzer switch. When the presenter has card reader info loaded, it sets buzzerEnabled
 * on the object returned by copyCardReaderInfo and sends it with code 2. Otherwise the toggle is
 * not sent. The reader and its id must be present, or the !! throws.
 */
package com.hikvision.hikconnect.axiom2.extdev

import com.hikvision.hikconnect.axiom2.view.SwitchItemLayout

internal class BuzzerSwitchListener(private val activity: CardReaderSettingActivity) : SwitchItemLayout.OnSwitchListener {
    override fun onSwitch(view: SwitchItemLayout, isOpen: Boolean) {
        val presenter = activity.presenter
        if (presenter != null && presenter.mCardReaderInfo != null) {
            val source = presenter.copyCardReaderInfo()
            source.cardReader?.buzzerEnabled = isOpen
            presenter.setCardReaderConfig(source.cardReader?.id!!, source, 2)
        }
    }
}
