/*
 * Takes the serial from the intent and closes at once when it is missing. On each tap it sends an
 * open command with the typed password while a waiting dialog shows. A present reply with
 * statusCode 1 gives a success toast and closes the screen. Any other reply or an error keeps the
 * screen open with a failure toast, so the user can try again.
 */
package com.hikvision.hikconnect.entrance.password

import android.os.Bundle
import android.widget.EditText
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.widget.TitleBar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.DeviceRequests
import unnamed.DoorController

/** Opens the door of a device (extra EXTRA_DEVICE_ID) with the door's password. */
class EntrancePwdOperateActivity : BaseActivity() {

    private var serial: String = ""
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        serial = intent.getStringExtra("com.hikvision.hikconnect.EXTRA_DEVICE_ID").orEmpty()
        // Checked before the layout is set, so a screen without a serial never shows anything.
        if (serial.isEmpty()) {
            finish()
            return
        }
        setContentView(R.layout.entrance_pwd_operate_activity)
        findViewById<TitleBar>(R.id.title_bar).apply {
            setTitle(R.string.entrance_password_open_door)
            addBackButton()
        }
        val passwordEt = findViewById<EditText>(R.id.password_et)
        findViewById<android.view.View>(R.id.open_door_btn).setOnClickListener {
            val password = passwordEt.text.toString()
            // Only emptiness is checked. The password is not trimmed, so spaces count and are sent
            // as typed.
            if (password.isEmpty()) {
                showToast(R.string.entrance_input_password)
                return@setOnClickListener
            }
            openDoor(password)
        }
    }

    private fun openDoor(password: String) {
        showWaitingDialog()
        // Each tap replaces the stored Disposable, and onDestroy disposes only the latest request.
        disposable = DeviceRequests.controlDoor(serial, DoorController.getDefaultValue(), "open", password)
            .rxGet()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resp ->
                dismissWaitingDialog()
                // Uses the same success rule as the door dialog: a present reply with statusCode
                // 1.
                if (resp.isPresent && resp.get().statusCode == 1) {
                    showToast(R.string.opendoor_success)
                    finish()
                } else {
                    showToast(R.string.opendoor_fail)
                }
            }, {
                dismissWaitingDialog()
                showToast(R.string.opendoor_fail)
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }
}
