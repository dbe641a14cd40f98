/*
 * No-op dialog button handler; AlertDialog buttons dismiss the dialog themselves.
 */
package com.hikvision.hikconnect.devicesetting.safemode

import android.content.DialogInterface

object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
