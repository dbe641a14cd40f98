package com.hikvision.hikconnect.account.agreement

import android.view.View

/**
 * 返回: the title bar's back button leaves the agreement page without agreeing.
 */
internal class TitleBarClickListener(private val activity: AgreementActivity) : View.OnClickListener
{
    override fun onClick(p0: View?)
    {
        activity.onBackPressed()
    }
}
