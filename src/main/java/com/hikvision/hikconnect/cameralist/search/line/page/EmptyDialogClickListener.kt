/*
 * Gives AlertDialog buttons a shared click handler that does nothing, so they only close the
 * dialog.
 */
package com.hikvision.hikconnect.cameralist.search.line.page

import android.content.DialogInterface

internal object EmptyDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
