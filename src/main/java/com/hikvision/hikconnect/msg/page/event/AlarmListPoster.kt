/*
 * Runnable that shows one delayed unfiltered page, treating a null list as empty and keeping the
 * last alarm's time as the presenter's paging cursor.
 */
package com.hikvision.hikconnect.msg.page.event

import com.hikvision.hikconnect.sdk.alarm.AlarmLogInfoEx

class AlarmListPoster(private val callback: AlarmListCallback, private var alarms : List<AlarmLogInfoEx>?, private val hasMore : Boolean) : Runnable {
    override fun run() {
        if (alarms == null) {
            alarms = ArrayList()
        }
        if (alarms!!.isNotEmpty()) {
            callback.presenter.currentFilter = alarms!!.last().getAlarmTime()
        }
        callback.presenter.view.showData(alarms as ArrayList<AlarmLogInfoEx>, callback.mode, hasMore)
    }
}
