package com.hikvision.hikconnect.devicesetting.share

import com.hikvision.hikconnect.devicesetting.setting.DeviceSettingActivity

/**
 * The settings of a device shared with the user (its serial under EXTRA_DEVICE_ID): the rows that
 * a shared device has.
 */
class ShareDeviceSettingActivity : DeviceSettingActivity() {

    override fun deviceSerial(): String? = intent.getStringExtra("com.hikvision.hikconnect.EXTRA_DEVICE_ID")
}
