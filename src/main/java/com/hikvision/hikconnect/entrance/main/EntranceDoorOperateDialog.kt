/*
 * Builds and shows the confirmation dialog inside its constructor, so setDoorOperateListener can
 * only be called once the dialog is already on screen. Whatever listener is set when the user
 * confirms hears the result. operate() shows a loading dialog that can't be cancelled and sends
 * the open or close command without a password. It counts success only for a present reply whose
 * statusCode is 1.
 */
package com.hikvision.hikconnect.entrance.main

import android.app.AlertDialog
import android.content.Context
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.util.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.DeviceRequests
import unnamed.DoorController
import unnamed.LoadingDialog

/**
 * Asks to open (type 0) or close (type 1) an access-control device's door, shown as soon as it is
 * made; on confirm the command goes to the device and the door state is read again.
 */
class EntranceDoorOperateDialog(
    private val context: Context,
    private val device: DeviceInfoExt,
    private val type: Int
) {

    /** Told whether the door did what was asked. */
    interface DoorOperateListener {
        fun onDoorOperate(success: Boolean)
    }

    private var listener: DoorOperateListener? = null

    /**
     * show() runs while this property is initialised, during construction. The type picks only the
     * message, so any value other than TYPE_OPEN is treated as close here and in operate().
     */
    val dialog: AlertDialog = AlertDialog.Builder(context)
        .setMessage(if (type == TYPE_OPEN) R.string.execute_open_door else R.string.execute_close_door)
        .setNegativeButton(R.string.login_cancel) { d, _ -> d.dismiss() }
        .setPositiveButton(R.string.hc_public_certain) { _, _ -> operate() }
        .show()

    fun setDoorOperateListener(listener: DoorOperateListener?) {
        this.listener = listener
    }

    private fun operate() {
        val open = type == TYPE_OPEN
        val loading = LoadingDialog(context)
        loading.setCancelable(false)
        loading.show()
        // The empty last argument is the password; this dialog sends none.
        DeviceRequests.controlDoor(device.deviceSerial, DoorController.getDefaultValue(), if (open) "open" else "close", "")
            .rxGet()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resp ->
                loading.dismiss()
                // An empty reply or any statusCode other than 1 counts as failure.
                val success = resp.isPresent && resp.get().statusCode == 1
                if (success) {
                    Utils.showToast(context, if (open) R.string.opendoor_success else R.string.closedoor_success)
                    // The door state is read again only after a success; a failure leaves the
                    // shown state unchanged.
                    DoorController.refreshDoorStatus(device.deviceInfoEx)
                } else {
                    Utils.showToast(context, if (open) R.string.opendoor_fail else R.string.closedoor_fail)
                }
                // The listener hears the outcome after the toast. The error branch below reports
                // false, so each confirm reaches the listener once.
                listener?.onDoorOperate(success)
            }, {
                loading.dismiss()
                Utils.showToast(context, if (open) R.string.opendoor_fail else R.string.closedoor_fail)
                listener?.onDoorOperate(false)
            })
    }

    companion object {
        const val TYPE_OPEN = 0
        const val TYPE_CLOSE = 1
    }
}
