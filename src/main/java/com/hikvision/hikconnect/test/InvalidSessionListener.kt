/*
 * Click handler that saves a fixed invalid session string with the current rf session, then
 * refreshes the status views.
 */
package com.hikvision.hikconnect.test

import android.view.View

import unnamed.UserManager

class InvalidSessionListener(private val activity: HikTestActivity):View.OnClickListener {
    override fun onClick(v: View?) {
        UserManager.saveSession("invalid_session",UserManager.getRfSession())
        activity.reloadStatus()
    }

}
