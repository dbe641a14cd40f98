/*
 * Action given to ChannelSelectDialog when more than one channel qualifies; it opens the settings
 * page for the device with channel_name true, where the single-channel path in
 * NetworkStatusObserver passes false. It reads user id and capability from the view model when
 * invoked.
 */
package com.hikvision.hikconnect.thermometry.list

import com.alibaba.android.arouter.launcher.ARouter
import unnamed.DeviceItem

class SettingNavigation(
    private val device: DeviceItem,
    private val activity: PersonThermometryActivity
) : () -> Unit {
    override fun invoke() {
        ARouter.getInstance().build("/thermometry/setting")
            .withString("deviceSerial", device.deviceSerial)
            .withInt("user_id", activity.viewModel.userId)
            .withParcelable("thermometry_capability", activity.viewModel.thermometryCapability)
            .withBoolean("channel_name", true)
            .navigation(activity)
    }
}
