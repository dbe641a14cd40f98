/*
 * Registers the play-limit feature. It creates a LimitPlayController for every device that is not
 * local. It shows a LimitPlayView in both orientations and uses no fragments. The two limit flags
 * are only read through their getters and nothing here sets them, so they stay false. Both
 * supports checks return false.
 */
package unnamed

import com.hikvision.hikconnect.playui.base.component.base.DisplayType
import com.hikvision.hikconnect.playui.base.component.base.page.ComponentFragment
import com.hikvision.hikconnect.playui.base.component.base.playview.ComponentPlayView
import com.hikvision.hikconnect.playui.base.component.limit.view.LimitPlayView
import com.hikvision.hikconnect.playui.base.page.PlayFragment
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.ComponentKey

class LimitPlayComponent(fragment: PlayFragment) : BaseComponent(fragment) {

    /**
     * Read only by the getters below; this class never changes either flag.
     */
    private var privateLimit: Boolean = false
    private var batteryLimit: Boolean = false

    fun supportsLandscape(): Boolean = false

    fun supportsPortrait(): Boolean = false

    override val displayType: DisplayType = DisplayType.MULTIPLE

    fun isPrivateLimit(): Boolean = privateLimit

    fun isBatteryLimit(): Boolean = batteryLimit

    override val componentKey: ComponentKey = ComponentKey.LIMIT

    override fun createController(playController: PlayContext, isLocal: Boolean): BaseController? {
        // A local-network device gets no limit controller: its play is not limited.
        if (isLocal){
            return null
        }

        // Each call makes a new controller; copyFrom can then carry over the time already played.
        return LimitPlayController(playController)
    }

    /**
     * No fragment in either orientation, so the limit shows only as a view over the play window.
     */
    override fun createPortraitFragment(): ComponentFragment? = null

    override fun createLandscapeFragment(): ComponentFragment? = null

    /**
     * Both orientations use the same view class.
     */
    override fun createPortraitView(playView: PlayView): ComponentPlayView?  = LimitPlayView(playView)

    override fun createLandscapeView(playView: PlayView): ComponentPlayView? = LimitPlayView(playView)
}
