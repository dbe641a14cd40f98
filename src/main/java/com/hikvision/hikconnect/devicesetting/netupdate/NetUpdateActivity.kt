package com.hikvision.hikconnect.devicesetting.netupdate

import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.devicesetting.setting.SettingPageActivity

/** The network settings of a device. */
class NetUpdateActivity : SettingPageActivity() {

    override val titleRes = R.string.devicesetting_net_update
}
