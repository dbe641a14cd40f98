package com.hikvision.hikconnect.sdk.util

import com.google.gson.Gson
import com.hikvision.hikconnect.sdk.alarm.AlarmLogInfoEx
import com.hikvision.hikconnect.sdk.pre.model.message.CallingInfo
import unnamed.AlarmMessageStore

object MessageUtils {

    private val gson = Gson()

    /** An alarm of the cloud's alarm list as the message screens use it; the fields go by name. */
    @JvmStatic
    fun translateObject(alarm: Any?): AlarmLogInfoEx =
        gson.fromJson(gson.toJson(alarm), AlarmLogInfoEx::class.java) ?: AlarmLogInfoEx()

    /**
     * Readies a call log entry for the list: the alarms the door station raised with the call (same
     * device, same time) that the alarm list holds become its related alarms.
     */
    @JvmStatic
    fun prepareCallingInfo(info: CallingInfo) {
        val store = AlarmMessageStore.getInstance()
        info.relationAlarmExs = store.alarmLogList.filter {
            it.deviceSerial == info.deviceSerial && it.alarmTime == info.callingTime
        }
    }
}
