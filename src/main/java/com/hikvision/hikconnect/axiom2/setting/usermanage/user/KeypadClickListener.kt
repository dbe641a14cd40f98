package com.hikvision.hikconnect.axiom2.setting.usermanage.user

import android.view.View

/**
 * The keypad password row: its length range is looked up, then the password is asked for.
 */
internal class KeypadClickListener(private val activity: UserDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.presenter?.setPasswordType(2)
    }
}
