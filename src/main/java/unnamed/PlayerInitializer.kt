/*
 * Builds one PlayerBuilder with decoder, stream and source factories, lets each ARouter-provided
 * init service that is present adjust it, then hands it with the application to PlayerManager.
 */
package unnamed

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.player.arouter.api.IHcPlayerInit
import com.hikvision.hikconnect.player.arouter.api.IOpenPlayerInit
import com.hikvision.hikconnect.player.init.ConfigParamImpl
import com.hikvision.hikconnect.player.init.GlobalParamImpl
import com.hikvision.hikconnect.player.init.RemoteParamImpl
import com.hikvision.hikconnect.ysplayer.api.model.init.PlayerBuilder
import com.ys.ezplayer.PlayerManager
import kotlin.jvm.JvmStatic

object PlayerInitializer {
    @JvmStatic
    fun initialize(application: Application) {
        val builder = PlayerBuilder().apply {
            decoderFactory = ConfigParamImpl()

            streamFactory = GlobalParamImpl()

            sourceFactory = RemoteParamImpl()
        }
        // ARouter must already be initialized here; an unregistered service yields null and its
        // step is skipped, and both run before PlayerManager receives the builder.
        val playerInit = ARouter.getInstance().navigation(IHcPlayerInit::class.java)
        playerInit?.initPlayer(builder)
        val openPlayer = ARouter.getInstance().navigation(IOpenPlayerInit::class.java)
        openPlayer?.initPlayer(builder)
        PlayerManager.initOnApplicationCreate(application, builder)
    }
}
