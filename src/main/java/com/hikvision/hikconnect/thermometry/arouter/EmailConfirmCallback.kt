/*
 * Passes the email text confirmed in the input dialog, unchanged, to the export callback's
 * onExported.
 */
package com.hikvision.hikconnect.thermometry.arouter

import com.hikvision.hikconnect.sdk.arouter.ExcelExportService
import unnamed.InputDialog

internal class EmailConfirmCallback(private val exportCallback : ExcelExportService.ExportCallback) : InputDialog.ResultListener {

    override fun onResult(inputString: String) {
        exportCallback.onExported(inputString)
    }


}
