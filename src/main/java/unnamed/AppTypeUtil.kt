/*
 * Tells which build channel and which app is running. The channel comes from the application
 * service found through ARouter, and the app is picked by matching LocalInfo's package name
 * against fixed package names.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.sdk.arouter.ApplicaitonService

object AppTypeUtil {

    /**
     * 渠道是否为 hikvision 或 googlePlay
     */
    @JvmStatic
    fun isOfficialBuild(): Boolean {
        val channel = getAppFlavor()
        return "hikvision" == channel || "googlePlay" == channel
    }

    @JvmStatic
    fun getAppFlavor(): String {
        // When navigation() yields null, the default flavor is returned before the cast is
        // reached.
        val applicaitonService = ARouter.getInstance().build("/common/application/service").navigation() ?: return getDefaultFlavor()
        return (applicaitonService as ApplicaitonService).getFlavor()
    }

    @JvmStatic
    fun getDefaultFlavor(): String {
        return "unkown"
    }

    @JvmStatic
    fun isGuardingVisionApp(): Boolean {
        val info = LocalInfo.getInstance()
        return "com.elvoro.guardingvision" == info.getPackageName()
    }

    @JvmStatic
    fun isHiLookApp(): Boolean {
        val info = LocalInfo.getInstance()
        return "com.elvoro.hilook" == info.getPackageName()
    }

    @JvmStatic
    fun isHikConnectApp(): Boolean {
        val info = LocalInfo.getInstance()
        return "com.hikvision.hikconnect" == info.getPackageName()
    }
}
