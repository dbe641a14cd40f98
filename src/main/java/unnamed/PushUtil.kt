package unnamed

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.push.api.IPushClientManager

object PushUtil {

    /** Stops the pushes to this phone: at logout, the channels are turned off. */
    @JvmStatic
    fun unregisterPush(context: Context) {
        ARouter.getInstance().navigation(IPushClientManager::class.java)?.turnOffPush()
    }
}
