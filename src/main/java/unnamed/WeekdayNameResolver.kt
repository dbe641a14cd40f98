/*
 * Turns an English weekday name into the app's localized string resource. Unknown names are
 * returned unchanged.
 */
package unnamed

import android.content.Context
import com.hikvision.hikconnect.R as AppResources

object WeekdayNameResolver {

    /**
     * 将英文星期名称映射为本地化字符串资源，未匹配时原样返回。
     * @param context Context
     * @param dayName 英文星期名称，例如 "Monday"
     * @return 对应语言的星期名称
     */
    fun getLocalizedWeekday(context: Context, dayName: String): String {
        // Matching is exact and case-sensitive: "monday" or "Mon" reaches the else branch and
        // comes back as given.
        return when (dayName) {
            "Saturday" -> context.resources.getString(AppResources.string.saturday)
            "Monday" -> context.resources.getString(AppResources.string.monday)
            "Sunday" -> context.resources.getString(AppResources.string.sunday)
            "Wednesday" -> context.resources.getString(AppResources.string.wednesday)
            "Tuesday" -> context.resources.getString(AppResources.string.tuesday)
            "Thursday" -> context.resources.getString(AppResources.string.thursday)
            "Friday" -> context.resources.getString(AppResources.string.friday)
            else -> dayName
        }
    }
}
