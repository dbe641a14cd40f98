/*
 * Lists each camera of a device with a switch, reads each channel's push state from the cloud, and
 * flips that state on a tap. A flag for each camera, shared by the reader and the switch, holds
 * the last known state.
 */
package com.hikvision.hikconnect.devicesetting.eventpush

import android.os.Bundle
import android.view.View
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.devicesetting.setting.SettingPageActivity
import com.hikvision.hikconnect.sdk.pre.http.api.DeviceOptionApi
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.ys.devicemgr.DeviceManager
import unnamed.DeviceControlRequest

/**
 * Which of a device's cameras (its serial under EXTRA_DEVICE_ID) push their event messages to this
 * phone: one switch a camera, as the cloud's no-disturb state of its channel (1 the messages come).
 */
class EventMessagePushActivity : SettingPageActivity() {

    override val titleRes = R.string.devicesetting_event_push

    /**
     * A new API instance is created on each access.
     */
    private val api get() = DeviceControlRequest.getApiClient().create(DeviceOptionApi::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val serial = intent.getStringExtra(EXTRA_DEVICE_ID) ?: return finish()
        val device = DeviceManager.getDevice(serial).local<DeviceInfoExt?>() ?: return finish()
        for (camera in device.getCameraInfoExts(false, false)) {
            val channelNo = camera.channelNo
            var pushed = false
            lateinit var row: View
            row = addSwitch(camera.cameraName ?: channelNo.toString()) {
                // Sends the opposite of the known state (0 turns pushing off, 1 turns it on), and
                // flips the flag and the switch only in the answer's block.
                request({ api.setPushMessageDisturbEnable(serial, channelNo, if (pushed) 0 else 1).execute() }) {
                    pushed = !pushed
                    setChecked(row, pushed)
                }
            }
            // Any status other than 1 shows the switch off.
            request({ api.getPushMessageDisturbStatus(serial, channelNo, 1, 1).execute().nodisturbStatus }) {
                pushed = it == 1
                setChecked(row, pushed)
            }
        }
    }
}
