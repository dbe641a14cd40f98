package unnamed

import com.hikvision.hikconnect.playui.base.component.base.DisplayType
import com.hikvision.hikconnect.playui.base.component.base.playview.ComponentPlayView
import com.hikvision.hikconnect.playui.base.component.limit.view.LimitPlayView
import com.hikvision.hikconnect.playui.base.page.PlayFragment
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.ComponentKey

/**
 * Supported in neither orientation and creates no fragments; it only supplies a play view and a
 * controller.
 */
class LimitComponent2(fragment: PlayFragment) : BaseComponent(fragment) {

    private var privateLimit: Boolean = false
    private var batteryLimit: Boolean = false

    override fun supportsLandscape(): Boolean = false

    override fun supportsPortrait(): Boolean = false

    override fun getDisplayType(): DisplayType = DisplayType.MULTIPLE

    /**
     * Both limit flags start false and nothing in this class changes them.
     */
    override fun isPrivateLimit(): Boolean = privateLimit

    override fun isBatteryLimit(): Boolean = batteryLimit

    override fun getComponentKey(): ComponentKey = ComponentKey.LIMIT

    override fun createController(playController: PlayContext, isFullscreen: Boolean): BaseController? {
        // Fullscreen gets no limit controller, so limit timers run only in the normal view.
        if (isFullscreen){
            return null
        }

        return LimitController2(playController)
    }

    override fun createPortraitFragment(): ComponentFragment2? = null

    override fun createLandscapeFragment(): ComponentFragment2? = null

    override fun createPlayView(playView: PlayView): ComponentPlayView?  = LimitPlayView(playView)

    override fun createComponentView(playView: PlayView): ComponentPlayView? = LimitPlayView(playView)
}
