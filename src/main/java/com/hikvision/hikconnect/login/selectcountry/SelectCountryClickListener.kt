package com.hikvision.hikconnect.login.selectcountry

import android.view.View

/**
 * Opens the area list; the pick comes back to onActivityResult as request 4104.
 */
internal class SelectCountryClickListener(private val activity: LoginAutoSelectCountryActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.mAccountRouterService.openAccountCenterForResult(activity, activity.currentAreaItem?.id)
    }
}
