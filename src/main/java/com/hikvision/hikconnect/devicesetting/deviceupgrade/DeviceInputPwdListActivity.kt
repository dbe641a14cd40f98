package com.hikvision.hikconnect.devicesetting.deviceupgrade

import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.devicesetting.setting.SettingPageActivity

/** The passwords of the devices whose upgrade asked for one. */
class DeviceInputPwdListActivity : SettingPageActivity() {

    override val titleRes = R.string.devicesetting_input_password
}
