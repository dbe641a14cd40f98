/*
 * Function object that closes the given dialog through dismissAllowingStateLoss whenever it is
 * invoked.
 */
package com.hikvision.hikconnect.convergence.page.detail

import unnamed.GroupOwnerTipDialog

class DismissWaitingDialogAction(private val dialog: GroupOwnerTipDialog) : () -> Unit {

    override fun invoke() {
        dialog.dismissAllowingStateLoss()
    }
}
