package com.hikvision.hikconnect.thermometry.list

import android.content.DialogInterface

/**
 * Does nothing; the tip dialog's button closes it by itself.
 */
internal object SerialDisabledTipListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
    }
}
