/*
 * Click handler that drops the session from the user info, the session cache and the YSNetSDK
 * instance. It then saves the user info and refreshes the test screen's status text.
 */
package com.hikvision.hikconnect.test

import android.view.View

import unnamed.UserManager
import unnamed.YSNetSDK

class ClearSessionListener(private val activity: HikTestActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        UserManager.clearCache()
        UserManager.getUserInfo()?.sessionid = null
        UserManager.setSessionCache(null)
        YSNetSDK.getInstance().setSession(null)
        UserManager.saveUserInfo(UserManager.getUserInfo())
        activity.reloadStatus()
    }
}
