/*
 * Pull-to-refresh listener for the activity's list: only a pull-down reloads alarm messages, and a
 * pull-up does nothing.
 */
package com.hikvision.hikconnect.thermometry.list

class RefreshCallback(private val activity: PersonThermometryActivity) : (Any?, Boolean) -> Unit {
    override fun invoke(refreshView: Any?, isDown: Boolean) {
        if (isDown) {
            activity.viewModel.loadAlarmMessages()
        }
    }
}
