/*
 * Relays playback download events from the default EventBus to this component's callbacks. It
 * registers in onStart and unregisters in onStop, so events that arrive while stopped are not
 * delivered.
 */
package unnamed

import org.greenrobot.eventbus.Subscribe
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.sdk.arouter.PlaybackDownloadService
import com.hikvision.hikconnect.sdk.eventbus.PlaybackDownloadEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

open class LocalDownloadController(context: ComponentContext) : ComponentBase(context), LocalDownloadCallback {

    /**
     * The router lookup runs on the first getDownloadService call, and the same service is reused
     * afterwards.
     */
    private val downloadServiceLazy = lazy {
        ARouter.getInstance().navigation<PlaybackDownloadService>(PlaybackDownloadService::class.java)
    }

    final override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    final override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(e: PlaybackDownloadEvent) {
        onDownloadChanged()
    }

    final override fun onDownloadChanged() {
        // Every registered callback must be a LocalDownloadCallback, or the cast throws.
        callbacks.forEach {
            (it as LocalDownloadCallback).onDownloadChanged()
        }
    }

    fun getDownloadService(): PlaybackDownloadService {
        return downloadServiceLazy.value
    }
}
