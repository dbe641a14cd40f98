/*
 * Handles a rename result: after loading is hidden, an empty string shows the new name through
 * showDeviceId, and a non-empty one is shown as a message.
 */
package com.hikvision.hikconnect.axiom2.setting

import io.reactivex.functions.Consumer

internal class DeviceNameConsumer(private val presenter: Axiom2SettingPresenter,
                                  private val deviceName: String) : Consumer<String> {
    override fun accept(s: String) {
        presenter.view.hideLoading()

        if (s.isEmpty()) {
            presenter.view.showDeviceId(deviceName)
        } else {
            presenter.view.showMessage(s)
        }
    }
}
