/*
 * Validates the form when the get-code button is tapped, then asks the activity's presenter for a
 * verification code. Spaces are removed from the phone number or email before any check. A failing
 * check shows a toast and sends no request. Both branches pass the guest flag along with the
 * target.
 */
package com.hikvision.hikconnect.account.register

import android.text.TextUtils
import android.view.View
import com.hikvision.hikconnect.account.register.base.RegisterBaseActivity
import com.hikvision.hikconnect.sdk.util.Utils
import kotlinx.android.synthetic.main.register_account_activity.*
import com.hikvision.hikconnect.R

class SubmitClickListener(val activity: RegisterAccountActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val pwd: String = activity.password_et.text.toString()
        val registerType: String = RegisterAccountActivity.getRegisterType(activity)
        if (registerType == RegisterBaseActivity.phoneType) {
            val phone: String = activity.phone_et.text.toString().replace(" ", "")
            if (TextUtils.isEmpty(phone)) {
                activity.showToast(R.string.register_phone_number_is_null)
            } else if (RegisterAccountActivity.validatePassword(activity, pwd)) {
                // The request target is the selected area's telephone code joined directly to the
                // number. For example, code "44" and number "7700 900" become "447700900".
                RegisterAccountActivity.presenterOf(activity).requestVercode(RegisterAccountActivity.getSelectedArea(activity)?.getTelephoneCode()!! + phone, RegisterAccountActivity.isRegisterFromGuest(activity))
            }
        } else {
            val email: String = activity.email_et.text.toString().replace(" ", "")
            if (TextUtils.isEmpty(email)) {
                activity.showToast(R.string.register_email_is_null)
            } else if (!Utils.isValidEmail(email)) {
                activity.showToast(R.string.email_info_is_invalidate)
            } else if (RegisterAccountActivity.validatePassword(activity, pwd)) {
                RegisterAccountActivity.presenterOf(activity).requestVercode(email, RegisterAccountActivity.isRegisterFromGuest(activity))
            }
        }
    }
}
