/*
 * A dialog button listener that does nothing, so clicking only closes the dialog.
 */
package com.hikvision.hikconnect.devicesetting.holder

import android.content.DialogInterface

internal object DoNothingClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
    }
}
