package com.hikvision.hikconnect.add.localdevice.activate

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import com.hikvision.hikconnect.R

/** Tells that the device is not activated yet and offers to activate it. */
object ActivateDeviceDialogBuilder {

    /** The activation page answers the add page under its edit request (1). */
    private const val REQUEST_ACTIVATE = 1

    @JvmStatic
    fun create(activity: Activity): AlertDialog = AlertDialog.Builder(activity)
        .setMessage(R.string.activate_device_not_activated)
        .setNegativeButton(R.string.hc_public_cancel, null)
        .setPositiveButton(R.string.kActivate) { _, _ ->
            activity.startActivityForResult(Intent(activity, ActivateDeviceActivity::class.java), REQUEST_ACTIVATE)
        }
        .create()
}
