/*
 * Wraps a dialog as a () -> Unit, so invoking it closes the dialog through
 * dismissAllowingStateLoss.
 */
package com.hikvision.hikconnect.convergence.page.detail

import unnamed.GroupOwnerTipDialog

class DismissDialogAction(private val dialog: GroupOwnerTipDialog) : () -> Unit {

    override fun invoke() {
        dialog.dismissAllowingStateLoss()
    }
}
