package com.hikvision.hikconnect.devicesetting.detection

import android.content.Context
import android.content.Intent
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.devicesetting.setting.SettingPageActivity

/** The motion detection of a camera (or of the whole device). */
class IPCMotionDetectionActivity : SettingPageActivity() {

    override val titleRes = R.string.devicesetting_motion_detection

    override fun deviceText(): String? = intent.getStringExtra(EXTRA_DEVICE_SERIAL)

    companion object {
        private const val EXTRA_DEVICE_SERIAL = "com.hikvision.hikconnect.EXTRA_DEVICE_SERIAL"

        @JvmStatic
        fun start(context: Context, deviceSerial: String, isDevice: Boolean) {
            context.startActivity(Intent(context, IPCMotionDetectionActivity::class.java)
                .putExtra(EXTRA_DEVICE_SERIAL, deviceSerial).putExtra("isDevice", isDevice))
        }
    }
}
