/*
 * When the user agrees, shows the activity's privacy policy dialog again under the same tag, if
 * that dialog exists.
 */
package com.hikvision.hikconnect.login.selectcountry

import unnamed.PrivacyPolicyDialog

class PrivacyPolicyCallback internal constructor(private val activity: LoginAutoSelectCountryActivity) : PrivacyPolicyDialog.AgreeListener {

    override fun onAgree() {
        activity.privacyPolicyDialog?.show(activity.supportFragmentManager, "LaunchPrivacyPolicyDialog")
    }
}
