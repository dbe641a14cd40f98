/*
 * Click handler for the confirm button: a trimmed, non-empty password starts changePassword with
 * the activity's serial; an empty or all-space entry only shows a toast.
 */
package com.hikvision.hikconnect.devicesetting.safemode

import android.text.TextUtils
import android.view.View
import kotlinx.android.synthetic.main.activity_reset_password.*
import com.hikvision.hikconnect.R

class EnsureClickListener(private val activity: ResetPasswordActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val password = activity.edit_device_password.text.toString().trim()
        if (TextUtils.isEmpty(password)) {
            activity.showToast(R.string.kErrorDevicePasswordNull)
        } else {
            ResetPasswordActivity.changePassword(activity, activity.deviceSerial, password)
        }
    }
}
