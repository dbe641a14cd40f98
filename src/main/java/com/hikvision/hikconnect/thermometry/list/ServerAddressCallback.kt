/*
 * Receives a new server address and port from the connection-failure dialog's input result, shows
 * the connecting spinner, stores both on the view model and reloads device state with false, in
 * the same way as IpPortCallback.
 */
package com.hikvision.hikconnect.thermometry.list

import com.hikvision.hikconnect.R

class ServerAddressCallback(private val activity: PersonThermometryActivity) : (String, Int) -> Unit {
    override fun invoke(serverAddress: String, serverPort: Int) {
        activity.showLoading(activity.getString(R.string.tmt_connecting))
        activity.viewModel.ip = serverAddress
        activity.viewModel.port = serverPort
        activity.viewModel.loadDeviceState(false)
    }
}
