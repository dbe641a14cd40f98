/*
 * Timer task that moves each tick onto the UI thread, where PollRunnable reads activity state.
 */
package com.hikvision.hikconnect.convergence.page.detail

import java.util.TimerTask

class PollTimerTask(val activity: SaasMsgDetailActivity) :
    TimerTask() {

    override fun run() {
        activity.runOnUiThread(PollRunnable(this))
    }
}
