package com.hikvision.hikconnect.devicesetting.transfer

import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.devicesetting.setting.SettingPageActivity

/** Hands a device over to another account; its serial under key_device_id. */
class DeviceTransferActivity : SettingPageActivity() {

    override val titleRes = R.string.devicesetting_transfer

    override fun deviceText(): String? = intent.getStringExtra("key_device_id")
}
