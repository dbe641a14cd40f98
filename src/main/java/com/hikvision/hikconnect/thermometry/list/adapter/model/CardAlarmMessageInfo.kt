/*
 * Holds one alarm message's time and its mask and temperature flags; both flags default to true.
 */
package com.hikvision.hikconnect.thermometry.list.adapter.model

data class CardAlarmMessageInfo(
        /** 报警时间 **/
        val alarmTime: String? = null,
        /** 戴口罩情况 **/
        val withoutMask: Boolean = true,
        /** 体温是否正常 **/
        val thermalAbnormal: Boolean = true
)
