/*
 * Click handler that nulls the rf session id in the user info, saves that user info, then
 * refreshes the test screen's status text.
 */
package com.hikvision.hikconnect.test

import android.view.View

import unnamed.UserManager

class ClearRfSessionListener(private val activity: HikTestActivity): View.OnClickListener{
    override fun onClick(v: View?) {
        UserManager.clearCache()
        // If getUserInfo returns null, the safe call skips the assignment.
        UserManager.getUserInfo()?.rfSessionId = null
        UserManager.saveUserInfo(UserManager.getUserInfo())
        activity.reloadStatus()
    }
}
