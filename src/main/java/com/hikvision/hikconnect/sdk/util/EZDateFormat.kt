package com.hikvision.hikconnect.sdk.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Times of record files: epoch milliseconds to text and back, and durations. */
object EZDateFormat {

    enum class DurationFormat {
        /** 1'05" for one minute five seconds; an hour or more as 1:02'05". */
        QUOTES
    }

    @JvmStatic
    fun format(pattern: String, timeMillis: Long): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeMillis))

    /** The time in milliseconds, 0 when the text does not match the pattern. */
    @JvmStatic
    fun parse(pattern: String, text: String?): Long {
        if (text.isNullOrEmpty()) {
            return 0L
        }
        return try {
            SimpleDateFormat(pattern, Locale.getDefault()).parse(text)?.time ?: 0L
        } catch (e: ParseException) {
            0L
        }
    }

    @JvmStatic
    fun formatDuration(format: DurationFormat, seconds: Int): String {
        val total = maxOf(seconds, 0)
        val hours = total / 3600
        val minutes = total % 3600 / 60
        val secs = total % 60
        return when (format) {
            DurationFormat.QUOTES ->
                if (hours > 0) String.format(Locale.US, "%d:%02d'%02d\"", hours, minutes, secs)
                else String.format(Locale.US, "%d'%02d\"", minutes, secs)
        }
    }
}
