package unnamed

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.sdk.constant.Config

/**
 * Runs first in the application's onCreate: in debug builds the router logs and rebuilds its
 * route map on every launch, which has to be set before ARouter.init.
 */
object EarlyInitializer {
    @JvmStatic
    fun init(application: Application) {
        if (Config.DEBUG) {
            ARouter.openLog()
            ARouter.openDebug()
        }
    }
}
