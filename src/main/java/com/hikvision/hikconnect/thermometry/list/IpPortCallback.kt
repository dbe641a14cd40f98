/*
 * Receives the address and port typed into the IP/port dialog that NetworkStatusObserver opens on
 * IP_PORT_DIALOG. It shows the connecting spinner, stores both values on the view model and
 * reloads device state with false, where the password path passes true.
 */
package com.hikvision.hikconnect.thermometry.list

import com.hikvision.hikconnect.R

class IpPortCallback(private val activity: PersonThermometryActivity) : (String, Int) -> Unit {
    override fun invoke(serverAddress: String, serverPort: Int) {
        activity.showLoading(activity.getString(R.string.tmt_connecting))
        activity.viewModel.ip = serverAddress
        activity.viewModel.port = serverPort
        activity.viewModel.loadDeviceState(false)
    }
}
