package com.hikvision.hikconnect.axiom2.util

import java.nio.charset.StandardCharsets

/**
 * Text helpers of the hub screens: durations in seconds as "1h 2min 3s", "HH:mm" times, and the
 * checks on names that the hub takes.
 */
object StringUtils {

    /** Seconds as hours, minutes and seconds, leaving out zero parts: 90 gives "1min 30s", 0 "0s". */
    @JvmStatic
    fun formatSeconds(seconds: Int): String {
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val rest = seconds % 60
        val parts = ArrayList<String>()
        if (hours > 0) parts.add("${hours}h")
        if (minutes > 0) parts.add("${minutes}min")
        if (rest > 0 || parts.isEmpty()) parts.add("${rest}s")
        return parts.joinToString(" ")
    }

    @JvmStatic
    fun formatTime(seconds: Int) = formatSeconds(seconds)

    @JvmStatic
    fun formatDuration(seconds: Int) = formatSeconds(seconds)

    @JvmStatic
    fun formatInterval(seconds: Int) = formatSeconds(seconds)

    @JvmStatic
    fun getTimeFormat(seconds: Int) = formatSeconds(seconds)

    @JvmStatic
    fun intToString(seconds: Int) = formatSeconds(seconds)

    /** Two digits: 7 gives "07". */
    @JvmStatic
    fun twoDigits(value: Int): String = String.format("%02d", value)

    /** "HH:mm" as minutes of the day; -1 when the text is not such a time. */
    @JvmStatic
    fun parseTime(time: String?): Int {
        val parts = time?.split(":") ?: return -1
        if (parts.size != 2) return -1
        val hours = parts[0].trim().toIntOrNull() ?: return -1
        val minutes = parts[1].trim().toIntOrNull() ?: return -1
        if (hours !in 0..24 || minutes !in 0..59 || (hours == 24 && minutes != 0)) return -1
        return hours * 60 + minutes
    }

    /** The length that the hub counts for a name: its UTF-8 bytes. */
    @JvmStatic
    fun getLength(text: String?): Int = text?.toByteArray(StandardCharsets.UTF_8)?.size ?: 0

    /** Whether the text holds a character that the hub refuses in names. */
    @JvmStatic
    fun containsIllegalChar(text: String?): Boolean = text?.any { it in "<>&'\"/\\:*?|%" } == true
}
