package unnamed

import android.content.Context
import android.content.pm.PackageManager

/**
 * The distribution channel the package was built for (manifest meta-data UMENG_CHANNEL).
 */
object ChannelUtils {
    @JvmStatic
    fun getChannel(context: Context): String? {
        return try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.get("UMENG_CHANNEL")?.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
