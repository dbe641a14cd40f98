package com.hikvision.hikconnect.sdk.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Dates for the screens and the cloud. Screens show local time; the cloud takes and gives UTC
 * times as "yyyy-MM-dd'T'HH:mm:ss'Z'". A day picked on a screen is "yyyy-MM-dd".
 */
object DateTimeUtil {

    private const val DAY = "yyyy-MM-dd"
    private const val DATE_TIME = "yyyy-MM-dd HH:mm:ss"
    private const val UTC = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    private const val DAY_TEXT = "yyyy/MM/dd"

    /** The forms that times from the cloud and the devices come in, tried in this order. */
    private val INPUT_FORMS = listOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", UTC,
        "yyyy-MM-dd'T'HH:mm:ss", DATE_TIME, DAY
    )

    private fun format(pattern: String, utc: Boolean = false) = SimpleDateFormat(pattern, Locale.ENGLISH).apply {
        if (utc) timeZone = TimeZone.getTimeZone("UTC")
    }

    /** Parses a time in any of the known forms; a form ending in 'Z' is UTC. */
    private fun parseAny(text: String?): Date? {
        if (text.isNullOrBlank()) {
            return null
        }
        for (pattern in INPUT_FORMS) {
            try {
                val parser = format(pattern, pattern.endsWith("'Z'"))
                parser.isLenient = false
                val position = java.text.ParsePosition(0)
                val date = parser.parse(text.trim(), position)
                if (date != null && position.index == text.trim().length) {
                    return date
                }
            } catch (e: IllegalArgumentException) {
                // the form is not known to this runtime; try the next
            }
        }
        return null
    }

    @JvmStatic
    fun getCurrentTimeString(): String = format("yyyyMMddHHmmssSSS").format(Date())

    @JvmStatic
    fun toCalendar(date: Date): Calendar = Calendar.getInstance().apply { time = date }

    /** Midnight at the start of the day of date. */
    @JvmStatic
    fun beginDateCalendar(date: Date): Calendar = toCalendar(date).apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    @JvmStatic
    fun normalizeDate(date: Date): Date = beginDateCalendar(date).time

    /** The last second of the day of date. */
    @JvmStatic
    fun endDate(date: Date): Date = beginDateCalendar(date).apply {
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
    }.time

    @JvmStatic
    fun isSameDay(first: Calendar?, second: Calendar?): Boolean {
        if (first == null || second == null) {
            return false
        }
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
            first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)
    }

    @JvmStatic
    fun parseDate(text: String?, pattern: String): Date? {
        if (text.isNullOrEmpty()) {
            return null
        }
        return try {
            format(pattern).parse(text)
        } catch (e: ParseException) {
            null
        }
    }

    @JvmStatic
    fun parseCalendar(text: String?): Calendar? = parseAny(text)?.let { toCalendar(it) }

    /** A day as the screens keep it: "yyyy-MM-dd". */
    @JvmStatic
    fun formatDate(date: Date): String = format(DAY).format(date)

    @JvmStatic
    fun formatCalendar(calendar: Calendar): String = formatDate(calendar.time)

    /** The start of the day as a Calendar, to hand on to playback. */
    @JvmStatic
    fun convertDate(date: Date): Calendar = beginDateCalendar(date)

    /** A day "yyyy-MM-dd" as the UTC time of its local start; null when it does not parse. */
    @JvmStatic
    fun convertDate(day: String?): String? = parseDate(day, DAY)?.let { format(UTC, true).format(it) }

    /** A time from the cloud or a device, shown in local time: "yyyy-MM-dd HH:mm:ss"; text that does not parse stays as it is. */
    @JvmStatic
    fun formatDateTime(time: String?): String {
        val date = parseAny(time) ?: return time.orEmpty()
        return format(DATE_TIME).format(date)
    }

    @JvmStatic
    fun formatTime(time: String?): String = formatDateTime(time)

    /** A day "yyyy-MM-dd" as the screens show it: "yyyy/MM/dd". */
    @JvmStatic
    fun formatDayText(day: String?): String? = parseDate(day, DAY)?.let { format(DAY_TEXT).format(it) }

    @JvmStatic
    fun formatDateRange(startDay: String?, endDay: String?): String =
        "${formatDayText(startDay) ?: startDay.orEmpty()}-${formatDayText(endDay) ?: endDay.orEmpty()}"

    /** The UTC time at which the local day "yyyy-MM-dd" starts; "" when it does not parse. */
    @JvmStatic
    fun getDayStartTime(day: String?): String = convertDate(day).orEmpty()

    /** The UTC time of the last second of the local day "yyyy-MM-dd"; "" when it does not parse. */
    @JvmStatic
    fun getDayEndTime(day: String?): String =
        parseDate(day, DAY)?.let { format(UTC, true).format(endDate(it)) }.orEmpty()

    @JvmStatic
    fun dayFormat2UTC(day: String?): String = getDayStartTime(day)

    @JvmStatic
    fun dayFormat2EndUTC(day: String?): String = getDayEndTime(day)

    @JvmStatic
    fun parseStartDate(day: String?): String = getDayStartTime(day)

    @JvmStatic
    fun parseEndDate(day: String?): String = getDayEndTime(day)

    @JvmStatic
    fun formatBeginTime(day: String?): String = getDayStartTime(day)

    @JvmStatic
    fun formatEndTime(day: String?): String = getDayEndTime(day)
}
