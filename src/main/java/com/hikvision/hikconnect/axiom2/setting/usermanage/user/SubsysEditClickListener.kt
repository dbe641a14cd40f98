package com.hikvision.hikconnect.axiom2.setting.usermanage.user

import android.view.View

/**
 * The edit icon of the user's areas: the area picker opens.
 */
internal class SubsysEditClickListener(private val activity: UserDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showSubsysDialog()
    }
}
