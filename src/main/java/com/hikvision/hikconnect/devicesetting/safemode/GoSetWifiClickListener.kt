package com.hikvision.hikconnect.devicesetting.safemode

import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Opens the phone's Wi-Fi settings, so the user can join the device's network.
 */
class GoSetWifiClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }
}
