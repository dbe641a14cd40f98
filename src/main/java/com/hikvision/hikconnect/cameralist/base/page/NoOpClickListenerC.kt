/*
 * No-op dialog click listener; the dialog and the button index are both ignored.
 */
package com.hikvision.hikconnect.cameralist.base.page

import android.content.DialogInterface

internal object NoOpClickListenerC : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        //no-op
    }
}
