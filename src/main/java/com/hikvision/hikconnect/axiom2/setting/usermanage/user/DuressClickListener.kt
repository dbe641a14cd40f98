package com.hikvision.hikconnect.axiom2.setting.usermanage.user

import android.view.View

/**
 * The duress password row: its length range is looked up, then the password is asked for.
 */
internal class DuressClickListener(private val activity: UserDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.presenter?.setPasswordType(3)
    }
}
