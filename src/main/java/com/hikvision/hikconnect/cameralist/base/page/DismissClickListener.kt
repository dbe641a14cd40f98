/*
 * Dialog button handler that just dismisses its dialog, doing nothing when null.
 */
package com.hikvision.hikconnect.cameralist.base.page

import android.content.DialogInterface

internal object DismissClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
