package com.hikvision.hikconnect.devicesetting.localdevice

import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.devicesetting.setting.SettingPageActivity

/** The settings of a device added by its address (its local id under EXTRA_DEVICE_ID). */
class LocalDeviceConfigActivity : SettingPageActivity() {

    override val titleRes = R.string.devicesetting_local_config
}
