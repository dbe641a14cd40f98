/*
 * Runnable wrapper that shows the activity's transfer dialog when run.
 */
package com.hikvision.hikconnect.convergence.page.detail

class RefreshRunnable(private val activity: SaasMsgDetailActivity) : Runnable {

    override fun run() {
        SaasMsgDetailActivity.showTransferDialog(activity)
    }
}
