/*
 * Turns a duration in seconds into text made of days, hours and minutes, taking the unit labels
 * from string resources and stripping their %d placeholder so the number goes in front.
 */
package unnamed

import android.content.Context
import com.hikvision.hikconnect.R

object RunningTimeFormatter {
    fun formatRunningTime(context: Context, time: Long): String {
        val timeUnit = arrayOf(
            context.getString(R.string.switch_running_time_day),
            context.getString(R.string.switch_running_time_hour),
            context.getString(R.string.switch_running_time_minute)
        )

        // 时间单位（秒）
        val timeBatches = intArrayOf(
            24 * 3600,
            3600,
            60
        )

        // 当前时间
        var ms = time

        // 结果字符串
        val sb = StringBuilder()

        // 时间为0，那么时间显示为0分钟
        if (ms == 0L) {
            return "0${timeUnit[2].replace("%d", "")}"
        }

        // 时间不超过一分钟，那么时间显示为1分钟
        if (ms <= timeBatches[2]) {
            // Any value up to 60 seconds, negatives included, shows as one minute.
            sb.append(1).append(timeUnit[2].replace("%d", ""))
        } else {
            // Divides greedily from days down to minutes, skips units that come to zero and drops
            // leftover seconds: 90061 gives 1 day, 1 hour, 1 minute, and 7200 gives just 2 hours.
            for (i in timeBatches.indices) {
                // 如果时间不小于当前的时间单位
                if (ms >= timeBatches[i]) {
                    val n = ms / timeBatches[i]
                    ms -= n * timeBatches[i]
                    sb.append(n)
                        .append(timeUnit[i].replace("%d", ""))
                }
            }
        }

        return sb.toString()
    }
}
