package com.hikvision.hikconnect.devicesetting.sensitivity

import android.content.Context
import android.content.Intent
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.devicesetting.setting.SettingPageActivity

/** The detection sensitivity of a device's channel. */
class DetectionSensitivityActivity : SettingPageActivity() {

    override val titleRes = R.string.devicesetting_sensitivity

    override fun deviceText(): String? = intent.getStringExtra("channelName") ?: intent.getStringExtra(EXTRA_DEVICE_SERIAL)

    companion object {
        private const val EXTRA_DEVICE_SERIAL = "com.hikvision.hikconnect.EXTRA_DEVICE_SERIAL"

        @JvmStatic
        fun start(context: Context, deviceSerial: String, channelName: String, isDevice: Boolean) {
            context.startActivity(Intent(context, DetectionSensitivityActivity::class.java)
                .putExtra(EXTRA_DEVICE_SERIAL, deviceSerial).putExtra("channelName", channelName)
                .putExtra("isDevice", isDevice))
        }
    }
}
