package com.hikvision.hikconnect.sdk.widget

import android.app.Activity
import android.os.Handler
import android.os.Looper
import unnamed.LoadingDialog
import com.hikvision.hikconnect.R

/**
 * Shown while the server moves the user's account to its own region (login error 89978): the
 * user waits TRANSFER_WAIT_MS, then the listener's onComplete lets the caller log in or load again.
 * Cancelling the wait reports onError.
 */
object UserTransferringDialog {

    private const val TRANSFER_WAIT_MS = 10_000L

    interface OnTransferListener {
        fun onError()
        fun onComplete()
    }

    /** The same listener under the names the login screen gives it. */
    interface TransferListener : OnTransferListener {
        fun onTransferFailed()
        fun onTransferFinished()
        override fun onError() = onTransferFailed()
        override fun onComplete() = onTransferFinished()
    }

    @JvmStatic
    fun show(activity: Activity, listener: OnTransferListener?) {
        if (activity.isFinishing) return
        val dialog = LoadingDialog(activity)
        dialog.setCancelable(true)
        dialog.setMessage(activity.getString(R.string.coreframe_user_transferring))
        val handler = Handler(Looper.getMainLooper())
        val done = Runnable {
            if (dialog.isShowing && !activity.isFinishing) {
                dialog.setOnCancelListener(null)
                dialog.dismiss()
                listener?.onComplete()
            }
        }
        dialog.setOnCancelListener {
            handler.removeCallbacks(done)
            listener?.onError()
        }
        dialog.show()
        handler.postDelayed(done, TRANSFER_WAIT_MS)
    }
}
