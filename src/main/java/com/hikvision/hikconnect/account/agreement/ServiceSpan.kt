/*
 * Clickable span for the service label: draws it underlined in color c14, and on tap opens the
 * service terms page through AgreementActivity.openServiceAgreement.
 */
package com.hikvision.hikconnect.account.agreement

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.hikvision.hikconnect.R

/**
 * 服务协议
 */
class ServiceSpan(private val activity: AgreementActivity) : ClickableSpan()
{
    override fun updateDrawState(ds: TextPaint)
    {
        super.updateDrawState(ds)
        ds.color = activity.resources.getColor(R.color.c14)
        ds.isUnderlineText = true;
    }

    override fun onClick(p0: View?)
    {
        AgreementActivity.openServiceAgreement();
    }
}
