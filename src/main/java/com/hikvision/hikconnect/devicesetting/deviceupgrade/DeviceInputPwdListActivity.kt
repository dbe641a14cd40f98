package com.hikvision.hikconnect.devicesetting.deviceupgrade

import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.devicesetting.setting.SettingPageActivity
import com.hikvision.hikconnect.sdk.devicemgt.HcNetCtrlInstance
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.ys.devicemgr.DeviceManager

/**
 * The passwords of the devices whose upgrade asked for one (their serials, comma-separated, under
 * inputPwdSerials): each password is tried on its device (a login), and kept as the device's login
 * when it lets the app in. The page answers once every device has its password.
 */
class DeviceInputPwdListActivity : SettingPageActivity() {

    override val titleRes = R.string.devicesetting_input_password

    override fun deviceText(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val serials = intent.getStringExtra("inputPwdSerials")?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
        val entered = HashSet<String>()
        for (serial in serials) {
            val device = DeviceManager.getDevice(serial).local<DeviceInfoExt?>()?.deviceInfoEx
            lateinit var row: View
            row = addRow(device?.deviceName ?: serial) {
                val edit = EditText(this)
                edit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                android.app.AlertDialog.Builder(this)
                    .setTitle(R.string.devicesetting_device_password)
                    .setView(edit)
                    .setPositiveButton(R.string.hc_public_confirm) { _, _ ->
                        if (device == null) return@setPositiveButton
                        showWaitingDialog()
                        HcNetCtrlInstance.INSTANCE.loginDevice(device, USER, edit.text.toString(), object : HcNetCtrlInstance.DeviceResultCallback {
                            override fun deviceResultCallBack(errorCode: Int, loginResult: Boolean) {
                                dismissWaitingDialog()
                                if (!loginResult) {
                                    showToast(R.string.device_login_password_error)
                                    return
                                }
                                entered.add(serial)
                                setValue(row, getString(R.string.devicesetting_password_set))
                                if (entered.size == serials.size) {
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }
                            }
                        })
                    }
                    .setNegativeButton(R.string.hc_public_cancel, null)
                    .show()
            }
            setValue(row, getString(R.string.devicesetting_password_not_set))
        }
    }

    companion object {
        /** The user the devices' passwords are for, as the app logs in to devices. */
        private const val USER = "admin"
    }
}
