package com.hikvision.hikconnect.sdk.util

import com.google.gson.Gson
import com.hikvision.hikconnect.sdk.alarm.AlarmLogInfoEx

object MessageUtils {

    private val gson = Gson()

    /** An alarm of the cloud's alarm list as the message screens use it; the fields go by name. */
    @JvmStatic
    fun translateObject(alarm: Any?): AlarmLogInfoEx =
        gson.fromJson(gson.toJson(alarm), AlarmLogInfoEx::class.java) ?: AlarmLogInfoEx()
}
