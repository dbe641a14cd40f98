/*
 * Asks for confirmation before unlocking, but only when the module lock status matches the lock
 * enum's name; otherwise a tap does nothing. The confirm button gets this listener, and
 * UnlockConfirmListener reaches the activity through its public activity property.
 */
package com.hikvision.hikconnect.axiom2.extdev

import android.app.AlertDialog
import android.view.View
import com.hikvision.hikconnect.axiom2.http.bean.constant.LockStatusEnum
import com.hikvision.hikconnect.R.string as StringIds

internal class UnlockClickListener(val activity: CardReaderSettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.moduleLock?.status == LockStatusEnum.lock.name) {
            AlertDialog.Builder(activity).setMessage(StringIds.ax2_unlock_tip)
                    .setNegativeButton(StringIds.hc_public_cancel, null)
                    .setPositiveButton(StringIds.ax2_unlock, UnlockConfirmListener(this))
                    .create().show()
        }
    }
}
