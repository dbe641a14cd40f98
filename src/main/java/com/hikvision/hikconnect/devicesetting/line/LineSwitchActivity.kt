package com.hikvision.hikconnect.devicesetting.line

import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.devicesetting.setting.SettingPageActivity

/** The line (wired or wireless) a device uses; its serial under line_switch_device. */
class LineSwitchActivity : SettingPageActivity() {

    override val titleRes = R.string.devicesetting_line_switch

    override fun deviceText(): String? = intent.getStringExtra("line_switch_device")
}
