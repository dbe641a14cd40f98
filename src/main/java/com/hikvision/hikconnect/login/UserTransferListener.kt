/*
 * Forwards the account-transfer dialog's outcome to `LoadingActivity`, showing an error toast
 * first when the transfer fails.
 */
package com.hikvision.hikconnect.login

import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.widget.UserTransferringDialog

/**
 * # Class description
 *
 * @description: 账号转移监听
 */
class UserTransferListener internal constructor(private val activity: LoadingActivity) : UserTransferringDialog.TransferListener {

    override fun onTransferFailed() {
        activity.showToast(R.string.user_transferring_error)
        activity.onUserTransferFailed()
    }

    override fun onTransferFinished() {
        activity.onUserTransferFinished()
    }
}
