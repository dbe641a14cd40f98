package com.hikvision.hikconnect.devicesetting.area

import android.content.Context
import android.content.Intent
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.devicesetting.setting.SettingPageActivity

/** The detection area of a device's channel. */
class AreaDrawingActivity : SettingPageActivity() {

    override val titleRes = R.string.devicesetting_area_drawing

    override fun deviceText(): String? = intent.getStringExtra(EXTRA_DEVICE_SERIAL)

    companion object {
        private const val EXTRA_DEVICE_SERIAL = "com.hikvision.hikconnect.EXTRA_DEVICE_SERIAL"

        @JvmStatic
        fun start(context: Context, deviceSerial: String) {
            context.startActivity(Intent(context, AreaDrawingActivity::class.java).putExtra(EXTRA_DEVICE_SERIAL, deviceSerial))
        }
    }
}
