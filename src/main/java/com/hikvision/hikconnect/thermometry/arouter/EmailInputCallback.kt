/*
 * Checks dialog input with Utils.isValidEmail and, when input is rejected, shows the invalid-email
 * string as a toast on the given context.
 */
package com.hikvision.hikconnect.thermometry.arouter

import android.content.Context
import com.hikvision.hikconnect.sdk.util.Utils
import unnamed.InputDialog
import com.hikvision.hikconnect.R as ThermometryR

internal class EmailInputCallback(private val context: Context) : InputDialog.InputValidator {

    override fun isValid(inputString: String): Boolean = Utils.isValidEmail(inputString)

    override fun onInvalidInput() {
        Utils.showToast(context, ThermometryR.string.email_info_is_invalidate)
    }


}
