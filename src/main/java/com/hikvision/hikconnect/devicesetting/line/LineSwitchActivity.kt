package com.hikvision.hikconnect.devicesetting.line

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.devicesetting.setting.SettingPageActivity
import com.hikvision.hikconnect.sdk.pre.http.api.DeviceOptionApi
import unnamed.DeviceControlRequest

/**
 * The messaging line that alarms go to. For a device (its serial under line_switch_device, its
 * switch under line_switch_status, 1 on) the switch sends its alarms to the line or stops them, and
 * the page answers the new state under line_switch_status. Opened with no device, it shows whether
 * the account is bound to a line, and unbinds it.
 */
class LineSwitchActivity : SettingPageActivity() {

    override val titleRes = R.string.devicesetting_line_switch

    private val api get() = DeviceControlRequest.getApiClient().create(DeviceOptionApi::class.java)

    override fun deviceText(): String? = intent.getStringExtra(EXTRA_DEVICE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val serial = intent.getStringExtra(EXTRA_DEVICE)
        if (serial == null) {
            showBinding()
            return
        }
        var status = intent.getIntExtra(EXTRA_STATUS, 0)
        lateinit var row: View
        row = addSwitch(R.string.devicesetting_line_switch) {
            val operation = if (status == 1) 0 else 1
            request({ api.setLineSwitchStatus(serial, operation).execute() }) {
                status = operation
                setChecked(row, status == 1)
                setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_STATUS, status))
            }
        }
        setChecked(row, status == 1)
    }

    private fun showBinding() {
        lateinit var row: View
        row = addRow(R.string.devicesetting_line_unbind) {
            request({ DeviceControlRequest.unbindLine().remote() ?: Unit }) {
                setValue(row, getString(R.string.devicesetting_line_unbound))
                row.setOnClickListener(null)
            }
        }
        request({ DeviceControlRequest.getLineBindStatus().remote().lineBindInfo?.status ?: 0 }) { bound ->
            setValue(row, getString(if (bound == 1) R.string.devicesetting_line_bound else R.string.devicesetting_line_unbound))
            if (bound != 1) {
                row.setOnClickListener(null)
            }
        }
    }

    companion object {
        private const val EXTRA_DEVICE = "line_switch_device"
        private const val EXTRA_STATUS = "line_switch_status"
    }
}
