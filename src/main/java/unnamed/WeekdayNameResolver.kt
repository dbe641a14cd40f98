package unnamed

import android.content.Context

object WeekdayNameResolver {

    /**
     * 将英文星期名称映射为本地化字符串资源，未匹配时原样返回。
     * @param context Context
     * @param dayName 英文星期名称，例如 "Monday"
     * @return 对应语言的星期名称
     */
    fun getLocalizedWeekday(context: Context, dayName: String): String {
        // Matching is exact and case-sensitive, so "monday" or "Mon" is returned unchanged; the
        // order of the branches does not matter.
        return when (dayName) {
            "Saturday" -> context.resources.getString(AppResources.StringIds.saturday)
            "Monday" -> context.resources.getString(AppResources.StringIds.monday)
            "Sunday" -> context.resources.getString(AppResources.StringIds.sunday)
            "Wednesday" -> context.resources.getString(AppResources.StringIds.wednesday)
            "Tuesday" -> context.resources.getString(AppResources.StringIds.tuesday)
            "Thursday" -> context.resources.getString(AppResources.StringIds.thursday)
            "Friday" -> context.resources.getString(AppResources.StringIds.friday)
            else -> dayName
        }
    }
}
