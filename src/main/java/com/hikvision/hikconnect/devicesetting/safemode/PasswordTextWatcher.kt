/*
 * Keeps the confirm button enabled only while the password field holds at least six characters,
 * re-checked after each edit; for example, five characters disable it and six enable it.
 */
package com.hikvision.hikconnect.devicesetting.safemode

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import kotlinx.android.synthetic.main.activity_reset_password.*

class PasswordTextWatcher(private val activity: ResetPasswordActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val password = s.toString()
        activity.ensure_btn.isEnabled = !TextUtils.isEmpty(password) && password.length >= 6
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
