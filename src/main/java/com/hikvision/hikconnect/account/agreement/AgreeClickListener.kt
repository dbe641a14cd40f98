/*
 * Click listener for the agree button that hands off to AgreementActivity.navigateNext for the
 * held activity.
 */
package com.hikvision.hikconnect.account.agreement

import android.view.View

/**
 * 前往下一界面
 */
internal class AgreeClickListener(private val activity: AgreementActivity) : View.OnClickListener
{
    override fun onClick(p0: View?)
    {
        AgreementActivity.navigateNext(activity)
    }
}
