/*
 * Click listener that dismisses the given CaptureFaceErrorDialog, allowing state loss.
 */
package com.hikvision.hikconnect.entrance.widget

import android.view.View

internal class DismissClickListener(private val errorDialog: CaptureFaceErrorDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        errorDialog.dismissAllowingStateLoss()
    }
}
