package com.hikvision.hikconnect.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ys.push.YSPush

/**
 * Starts the push channel again when the phone has booted.
 */
class AndroidpnReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (Intent.ACTION_BOOT_COMPLETED == intent.action) {
            YSPush.startDispatchClient()
        }
    }
}
