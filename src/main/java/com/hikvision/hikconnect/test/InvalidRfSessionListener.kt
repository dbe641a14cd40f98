/*
 * Click handler that keeps the current session but saves a fixed invalid rf session string with
 * it, then refreshes the status views.
 */
package com.hikvision.hikconnect.test

import android.view.View

import unnamed.UserManager

class InvalidRfSessionListener(private val activity: HikTestActivity):View.OnClickListener {
    override fun onClick(v: View?) {
        UserManager.saveSession(UserManager.getSession(),"invalid_rfsession")
        activity.reloadStatus()
    }

}
