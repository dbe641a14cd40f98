/*
 * On the activate button, the page checks the password's strength and its match with the
 * confirmation field. It then calls the device SDK on an I/O thread with the current device's
 * address and port. Success and an already-activated answer both close the page with RESULT_OK,
 * but only a fresh activation stores the admin user name and the new password on the device
 * object. Any other SDK error leaves the page open and shows a toast.
 */
package com.hikvision.hikconnect.add.localdevice.activate

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.hik.mobileutility.MobileUtility
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.add.localdevice.AddDeviceHomeActivity
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.netsdk.HCNetSDK
import com.hikvision.netsdk.NET_DVR_ACTIVATECFG
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Activates the LAN device being added (AddDeviceHomeActivity's current device): sets its admin
 * password. The result tells the add page whether the device was activated now ("activate_status"
 * 0) or was active already (1).
 */
class ActivateDeviceActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activate_device_activity)
        val device = AddDeviceHomeActivity.getCurrentDevice()
        // Without a current device from the add page there is nothing to activate, so the page
        // closes at once.
        if (device == null) {
            finish()
            return
        }
        val password = findViewById<EditText>(R.id.activate_password_et)
        val confirm = findViewById<EditText>(R.id.activate_password_confirm_et)
        findViewById<TextView>(R.id.activate_btn).setOnClickListener {
            val text = password.text.toString()
            when {
                // A level of 0 from checkPasswordLevel for the admin user rejects the password
                // before the match check; both checks run before any SDK call.
                MobileUtility.getInstance().checkPasswordLevel(text, ADMIN) == 0 -> showToast(R.string.activate_password_weak)
                text != confirm.text.toString() -> showToast(R.string.activate_password_not_same)
                else -> {
                    showWaitingDialog()
                    addDisposable(Single.fromCallable { activate(device.getIpAddress(), device.port, text) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { error ->
                            dismissWaitingDialog()
                            when (error) {
                                // The already-activated error counts as success: the device's
                                // credentials stay unchanged, and activate_status becomes 1
                                // instead of 0.
                                0, HCNetSDK.NET_DVR_ERROR_DEVICE_HAS_ACTIVATED -> {
                                    if (error == 0) {
                                        device.setUserName(ADMIN)
                                        device.setLoginPassword(text)
                                    }
                                    device.unusedIndex = 1
                                    setResult(RESULT_OK, Intent().putExtra("activate_status", if (error == 0) 0 else 1))
                                    finish()
                                }
                                else -> showToast(R.string.activate_failed, error + 330000)
                            }
                        })
                }
            }
        }
    }

    /** 0 when activated, else the device SDK's error. */
    private fun activate(address: String, port: Int, password: String): Int {
        val config = NET_DVR_ACTIVATECFG()
        val bytes = password.toByteArray()
        // Only as many bytes as fit in sPassword are copied, so a longer password is cut at the
        // buffer's length; the rest of the buffer is left as the struct was created.
        System.arraycopy(bytes, 0, config.sPassword, 0, minOf(bytes.size, config.sPassword.size))
        // The SDK's boolean result becomes 0, or, on false, the last SDK error read right after
        // the failing call.
        return if (HCNetSDK.getInstance().NET_DVR_ActivateDevice(address, port, config)) 0
        else HCNetSDK.getInstance().NET_DVR_GetLastError()
    }

    companion object {
        private const val ADMIN = "admin"
    }
}
