/*
 * Alarm data with an optional time and two flags that default to true; only thermalAbnormal is
 * public.
 */
package com.hikvision.hikconnect.attendance.list.adapter.model

data class CardAlarmMessageInfo constructor(
    private val alarmTime: String? = null,
    private val withoutMask: Boolean = true,
    val thermalAbnormal: Boolean=true
)
