package com.hikvision.hikconnect.devicesetting.localdevice

import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.devicesetting.setting.SettingPageActivity

/** The remote control of a device added by its address (its local id under EXTRA_DEVICE_ID). */
class RemoteControlActivity : SettingPageActivity() {

    override val titleRes = R.string.devicesetting_remote_control
}
