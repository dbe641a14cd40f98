/*
 * Runs the fragment's idle task queue when the message queue idles; returning false unregisters it
 * after one run.
 */
package com.hikvision.hikconnect.cameralist.base.page

import android.os.MessageQueue

class PendingIdleHandler(private val fragment: BaseChannelListFragment) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        fragment.getIdleTaskQueue().execute()
        return false
    }
}
