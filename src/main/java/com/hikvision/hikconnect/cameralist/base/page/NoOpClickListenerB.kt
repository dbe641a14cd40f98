/*
 * Click handler for a dialog button that ignores both the dialog and the button.
 */
package com.hikvision.hikconnect.cameralist.base.page

import android.content.DialogInterface

internal object NoOpClickListenerB : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        //no-op
    }
}
