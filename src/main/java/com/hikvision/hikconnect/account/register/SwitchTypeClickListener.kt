/*
 * Flips the mode between phone and email on each tap. setRegisterType then switches the visible
 * layout and recomputes whether the get-code button is enabled.
 */
package com.hikvision.hikconnect.account.register

import android.view.View
import com.hikvision.hikconnect.account.register.base.RegisterBaseActivity

class SwitchTypeClickListener(val activity: RegisterAccountActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        RegisterAccountActivity.setRegisterTypeFor(activity, (if (RegisterAccountActivity.getRegisterType(activity) == RegisterBaseActivity.phoneType) RegisterBaseActivity.emailType else RegisterBaseActivity.phoneType))
    }
}
