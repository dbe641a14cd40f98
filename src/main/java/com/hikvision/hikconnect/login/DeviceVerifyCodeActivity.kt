/*
 * Stores the typed code under the device id in VerifyCodeSettings.localDeviceVerifyCode when
 * confirm is tapped, then ends with RESULT_OK.
 */
package com.hikvision.hikconnect.login

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.app.BaseActivity
import unnamed.VerifyCodeSettings

/**
 * Asks for the verification code of the device EXTRA_DEVICE_ID, keeps it where the players read
 * it, and returns RESULT_OK.
 */
class DeviceVerifyCodeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_verify_code)
        val deviceId = intent.getStringExtra("com.hikvision.hikconnect.EXTRA_DEVICE_ID")
        val codeEdit = findViewById<EditText>(R.id.verify_code_edit)
        findViewById<android.view.View>(R.id.verify_code_confirm).setOnClickListener {
            val code = codeEdit.text.toString()
            // An empty code or a missing device id both show the empty-code toast. The screen
            // stays open and nothing is stored.
            if (TextUtils.isEmpty(code) || deviceId == null) {
                showToast(R.string.start_verify_code_empty)
                return@setOnClickListener
            }
            VerifyCodeSettings.localDeviceVerifyCode.put(deviceId, code)
            // RESULT_OK is set only after the code has been put, so the caller sees OK only once
            // the code is saved.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
