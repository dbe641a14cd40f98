package com.hikvision.hikconnect.devicesetting.camera

import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.devicesetting.setting.SettingPageActivity

/** The settings of one channel of a wireless NVR. */
class CameraSettingActivity : SettingPageActivity() {

    override val titleRes = R.string.devicesetting_camera_setting
}
