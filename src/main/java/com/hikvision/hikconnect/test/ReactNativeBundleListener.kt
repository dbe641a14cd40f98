/*
 * Click handler that starts ReactNativeBundleActivity, using the test activity as both the intent
 * context and the caller.
 */
package com.hikvision.hikconnect.test

import android.content.Intent
import android.view.View

import com.hikvision.hikconnect.reactnative.activity.ReactNativeBundleActivity

class ReactNativeBundleListener(private val activity: HikTestActivity): View.OnClickListener{
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, ReactNativeBundleActivity::class.java))
    }
}
