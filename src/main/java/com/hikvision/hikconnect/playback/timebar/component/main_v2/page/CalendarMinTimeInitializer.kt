package com.hikvision.hikconnect.playback.timebar.component.main_v2.page

import java.util.Calendar

/**
 * The earliest time the playback calendar offers: 2000-01-01 00:00 local time.
 */
object CalendarMinTimeInitializer : () -> Long {
    override fun invoke(): Long = Calendar.getInstance().apply {
        clear()
        set(2000, Calendar.JANUARY, 1)
    }.timeInMillis
}
