package com.hikvision.hikconnect.devicesetting.config

import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.devicesetting.setting.SettingPageActivity

/** The remote configuration of a device reached over the LAN. */
class HikDeviceConfigActivity : SettingPageActivity() {

    override val titleRes = R.string.devicesetting_remote_config
}
