/*
 * Turns a whole-minute count into short text by splitting it into hours and leftover minutes. For
 * example, 135 gives "2h15min", 60 gives "1h", 45 gives "45min", 0 gives "0h" and null gives "?".
 */
package unnamed

/**
 * 时长格式化工具
 */
object DurationFormatter {

    @JvmStatic
    fun formatDuration(integer: Int?): String {
        if (integer == null) return "?"
        if (integer == 0) return "0h"

        val hour = integer / 60
        val minute = integer - hour * 60

        val builder = StringBuilder()
        if (hour != 0) {
            builder.append(hour)
            builder.append("h")
        }
        if (minute != 0) {
            builder.append(minute)
            builder.append("min")
        }
        return builder.toString()
    }
}
