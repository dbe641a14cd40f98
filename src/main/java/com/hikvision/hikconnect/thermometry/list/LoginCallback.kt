/*
 * Retry action of the connection-failure dialog: it repeats the login that the activity's click
 * handlers start, using the selected device and the current user's email, phone and username.
 */
package com.hikvision.hikconnect.thermometry.list

import unnamed.ConvergenceRepository
import unnamed.UserManager

class LoginCallback(private val activity: PersonThermometryActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.apply {
            // Each user field becomes "" when user info is missing, and a null selectedDevice
            // sends a null serial to the site lookup and "" as the serial, so the retry assumes a
            // device is still selected.
            loginDevice(
                ConvergenceRepository.getSiteIdByDevice(activity.viewModel.selectedDevice?.deviceSerial).local(),
                UserManager.getUserInfo()?.email ?: "",
                UserManager.getUserInfo()?.phone ?: "",
                UserManager.getUserInfo()?.username ?: "",
                activity.viewModel.selectedDevice?.deviceSerial ?: ""
            )
        }
    }
}
