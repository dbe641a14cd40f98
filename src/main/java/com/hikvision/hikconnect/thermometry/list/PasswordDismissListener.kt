/*
 * Cancel button of the password dialog: it only hides the soft keyboard that showPasswordDialog
 * opened for the password field.
 */
package com.hikvision.hikconnect.thermometry.list

import android.content.DialogInterface
import android.widget.EditText
import unnamed.KeyboardUtils

class PasswordDismissListener(private val passwordEt: EditText) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        KeyboardUtils.hideSoftInput(passwordEt)
    }
}
