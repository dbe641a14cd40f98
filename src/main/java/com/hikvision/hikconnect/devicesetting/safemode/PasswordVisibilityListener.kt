/*
 * Toggles masking of the password field from a checkbox: checked masks the text and unchecked
 * shows it plainly.
 */
package com.hikvision.hikconnect.devicesetting.safemode

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.CompoundButton
import kotlinx.android.synthetic.main.activity_reset_password.*

class PasswordVisibilityListener(private val activity: ResetPasswordActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        activity.edit_device_password.transformationMethod = if (isChecked) {
            PasswordTransformationMethod.getInstance()
        } else {
            HideReturnsTransformationMethod.getInstance()
        }
        // Places the cursor after the last character so that typing continues at the end after the
        // transformation is swapped.
        activity.edit_device_password.setSelection(activity.edit_device_password.text.toString().length)
    }
}
