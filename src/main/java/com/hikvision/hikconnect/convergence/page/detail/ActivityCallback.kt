/*
 * Adapts the detail activity to ActionCallback, so any onAction call runs the activity's
 * polling-timeout handling.
 */
package com.hikvision.hikconnect.convergence.page.detail

import unnamed.ActionCallback

class ActivityCallback(private val activity: SaasMsgDetailActivity) : ActionCallback {

    override fun onAction() {
        SaasMsgDetailActivity.Companion.onPollingTimeout(activity)
    }
}
