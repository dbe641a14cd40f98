package com.hikvision.hikconnect.devicesetting.detection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.devicesetting.setting.SettingPageActivity
import com.hikvision.hikconnect.sdk.arouter.DeviceSettingService
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.ys.devicemgr.DeviceManager
import unnamed.DeviceRequests

/**
 * The motion detection of a camera (or of the whole device, isDevice): whether it is on, and the
 * pages of its sensitivity and of its area, which the settings service opens. The page shows the
 * detection as the device holds it each time it comes back.
 */
class IPCMotionDetectionActivity : SettingPageActivity() {

    override val titleRes = R.string.devicesetting_motion_detection

    private lateinit var serial: String
    private var detection: JsonObject? = null
    private lateinit var switchRow: View
    private lateinit var sensitivityRow: View

    override fun deviceText(): String? = intent.getStringExtra(EXTRA_DEVICE_SERIAL)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        serial = intent.getStringExtra(EXTRA_DEVICE_SERIAL) ?: return finish()
        val service = ARouter.getInstance().navigation(DeviceSettingService::class.java)
        switchRow = addSwitch(R.string.devicesetting_motion_detection) {
            val on = detection?.get("enabled")?.asBoolean != true
            request({ MotionDetection.set(serial) { it.addProperty("enabled", on) } }) { load() }
        }
        sensitivityRow = addRow(R.string.devicesetting_sensitivity) {
            val name = (DeviceManager.getDevice(serial).local<DeviceInfoExt?>())?.deviceInfo?.name ?: serial
            service.openDetectionSensitivity(this, serial, name, intent.getBooleanExtra("isDevice", false))
        }
        addRow(R.string.devicesetting_area_drawing) { service.openAreaDrawing(this, serial) }
    }

    override fun onResume() {
        super.onResume()
        load()
    }

    private fun load() {
        request({ MotionDetection.get(serial) ?: JsonObject() }) {
            detection = it
            setChecked(switchRow, it.get("enabled")?.asBoolean == true)
            setValue(sensitivityRow, it.get("sensitivityLevel")?.let { level -> MotionDetection.levelName(this, level.asInt) })
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, deviceSerial: String, isDevice: Boolean) {
            context.startActivity(Intent(context, IPCMotionDetectionActivity::class.java)
                .putExtra(SettingPageActivity.EXTRA_DEVICE_SERIAL, deviceSerial).putExtra("isDevice", isDevice))
        }
    }
}

/** The motion detection of a device's camera (channel 1) as the device holds it (enabled, sensitivityLevel, the area's grid). */
object MotionDetection {

    private const val PATH = "/ISAPI/System/Video/inputs/channels/1/motionDetection"
    private const val ROOT = "MotionDetection"

    /** The sensitivity levels the pages offer, as the device counts them (0 to 100). */
    val LEVELS = listOf(0, 20, 40, 60, 80, 100)

    fun get(serial: String): JsonObject? = DeviceRequests.getSetting(serial, PATH, ROOT)

    fun set(serial: String, change: (JsonObject) -> Unit) = DeviceRequests.setSetting(serial, PATH, ROOT, change)

    fun levelName(context: Context, level: Int): String {
        val names = context.resources.getStringArray(R.array.devicesetting_sensitivity_levels)
        return names[LEVELS.indexOfFirst { it >= level }.takeIf { it >= 0 } ?: names.size - 1]
    }
}
