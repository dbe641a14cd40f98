/*
 * Runnable that shows a filtered page and saves its last alarm's time as the cursor for the next
 * request.
 */
package com.hikvision.hikconnect.msg.page.event

import com.hikvision.hikconnect.sdk.alarm.AlarmLogInfoEx

class FilterListPoster(private val callback: FilterListCallback, private val alarms : ArrayList<AlarmLogInfoEx>, private val hasMore : Boolean) : Runnable{
    override fun run() {
        if (alarms.isNotEmpty()) {
            callback.presenter.currentFilter = alarms.last().getAlarmTime()
        }
        callback.presenter.view.showData(alarms, callback.mode, hasMore)
    }
}
