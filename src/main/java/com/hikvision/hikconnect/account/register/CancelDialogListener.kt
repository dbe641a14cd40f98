/*
 * A shared negative-button handler that only closes the dialog it is attached to.
 */
package com.hikvision.hikconnect.account.register

import android.content.DialogInterface

object CancelDialogListener : DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }

}
