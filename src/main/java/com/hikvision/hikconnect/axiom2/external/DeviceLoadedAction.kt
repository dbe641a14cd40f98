package com.hikvision.hikconnect.axiom2.external

/**
 * When the second argument is true, marks the presenter busy and refreshes the status.
 */
internal class DeviceLoadedAction(private val activity: ExternalDeviceActivity) :
        (Any?, Boolean) -> Unit {

    override fun invoke(p1: Any?, isLoaded: Boolean) {
        if (isLoaded) {
            // Busy is set before the refresh. The refresh still runs when the presenter is null.
            activity.presenter?.setBusy(true)
            activity.queryStatus()
        }
    }
}
