/*
 * Confirm button of the password dialog: it takes the typed password, trims it and, if it is not
 * empty, stores it on the view model and reloads device state with true while showing the
 * connecting spinner. An empty entry only shows a toast.
 */
package com.hikvision.hikconnect.thermometry.list

import android.content.DialogInterface
import android.widget.EditText
import com.hikvision.hikconnect.sdk.util.Utils
import unnamed.KeyboardUtils
import com.hikvision.hikconnect.R

class PasswordConfirmListener(
    private val activity: PersonThermometryActivity,
    private val text: EditText
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        // The keyboard is hidden first so it closes whether or not the input is accepted.
        KeyboardUtils.hideSoftInput(text)
        val trim = text.text.toString().trim()
        // Whitespace-only input counts as empty because of the trim; for example "  " shows the
        // toast and keeps the entry unsent.
        if (trim.isEmpty()) {
            Utils.showToast(activity, R.string.tmt_please_input_password)
            return
        }
        activity.showLoading(activity.getString(R.string.tmt_connecting))
        activity.viewModel.password = trim
        activity.viewModel.loadDeviceState(true)
        // The dialog is closed only after the load has started, and only on the accepted path.
        dialogInterface.dismiss()
    }
}
