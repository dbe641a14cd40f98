/*
 * Finishes at once without a serial. The level names come from a string array and are matched to
 * MotionDetection.LEVELS by position. The device's level is fetched off the main thread, and its
 * index in LEVELS picks the checked row. A tap writes LEVELS at the tapped position, then returns
 * RESULT_OK and closes the page.
 */
package com.hikvision.hikconnect.devicesetting.sensitivity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.devicesetting.detection.MotionDetection
import com.hikvision.hikconnect.devicesetting.setting.SettingPageActivity

/**
 * The sensitivity of a camera's motion detection (the device's serial, the camera's name): the
 * levels, the device's own checked; a tap sets the device to that level and the page closes.
 */
class DetectionSensitivityActivity : SettingPageActivity() {

    override val titleRes = R.string.devicesetting_sensitivity

    /**
     * The channel's name is shown when given, else the serial.
     */
    override fun deviceText(): String? = intent.getStringExtra("channelName") ?: intent.getStringExtra(EXTRA_DEVICE_SERIAL)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val serial = intent.getStringExtra(EXTRA_DEVICE_SERIAL) ?: return finish()
        val list = showList()
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_single_choice,
            resources.getStringArray(R.array.devicesetting_sensitivity_levels))
        // A missing configuration or property gives -1, which is not in LEVELS, so no row is
        // checked.
        request({ MotionDetection.get(serial)?.get("sensitivityLevel")?.asInt ?: -1 }) { level ->
            MotionDetection.LEVELS.indexOf(level).takeIf { it >= 0 }?.let { list.setItemChecked(it, true) }
        }
        list.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            request({ MotionDetection.set(serial) { it.addProperty("sensitivityLevel", MotionDetection.LEVELS[position]) } }) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, deviceSerial: String, channelName: String, isDevice: Boolean) {
            context.startActivity(Intent(context, DetectionSensitivityActivity::class.java)
                .putExtra(SettingPageActivity.EXTRA_DEVICE_SERIAL, deviceSerial).putExtra("channelName", channelName)
                .putExtra("isDevice", isDevice))
        }
    }
}
