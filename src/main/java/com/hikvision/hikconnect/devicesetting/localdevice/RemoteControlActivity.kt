package com.hikvision.hikconnect.devicesetting.localdevice

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import com.elvoro.iVMS.entity.LocalDevice
import com.elvoro.iVMS.ui.control.util.WidgetHelper
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.devicesetting.setting.SettingPageActivity
import com.hikvision.netsdk.HCNetSDK
import unnamed.ChannelManager
import unnamed.ErrorReporter

/**
 * The remote control of a device added by its address (its local id, a long, under
 * EXTRA_DEVICE_ID): its reboot row asks first, then logs in, has the device reboot and logs out.
 */
class RemoteControlActivity : SettingPageActivity() {

    override val titleRes = R.string.devicesetting_remote_control

    private var device: LocalDevice? = null

    override fun deviceText(): String? = device?.name

    override fun onCreate(savedInstanceState: Bundle?) {
        device = ChannelManager.getInstance().getDeviceByDbId(intent.getLongExtra(EXTRA_DEVICE_ID, -1))
        super.onCreate(savedInstanceState)
        val device = device ?: return finish()
        lateinit var rebootRow: View
        rebootRow = addRow(R.string.device_setting_reboot) {
            AlertDialog.Builder(this)
                .setMessage(R.string.restart_alert)
                .setPositiveButton(R.string.hc_public_confirm) { _, _ -> reboot(device, rebootRow) }
                .setNegativeButton(R.string.hc_public_cancel, null)
                .show()
        }
    }

    /** The device reboots (the row says so), or the page shows the device SDK's error. */
    private fun reboot(device: LocalDevice, row: View) {
        request({
            if (device.login() < 0) {
                ErrorReporter.getInstance().getLastErrorCode()
            } else try {
                val sdk = HCNetSDK.getInstance()
                if (sdk.NET_DVR_RebootDVR(device.loginID)) 0 else sdk.NET_DVR_GetLastError()
            } finally {
                device.logout()
            }
        }) { errorCode ->
            if (errorCode == 0) setValue(row, getString(R.string.devicesetting_upgrade_rebooting))
            else WidgetHelper.showError(this, errorCode)
        }
    }
}
