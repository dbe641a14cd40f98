/*
 * Registers the PTZ component under ComponentKey.PTZ: each play context gets its own
 * PtzController, and both screen orientations open the same PtzFragment page.
 */
package unnamed

import com.hikvision.hikconnect.liveplay.main.component.ptz.page.PtzFragment
import com.hikvision.hikconnect.playui.base.component.base.DisplayType
import com.hikvision.hikconnect.playui.base.component.base.page.ComponentDialog
import com.hikvision.hikconnect.playui.base.page.PlayFragment
import com.hikvision.hikconnect.playui.common.ComponentKey

/** The live view's PTZ: a PtzController for the selected window, moved from the PtzFragment page. */
class PtzPlayComponent(fragment: PlayFragment) : BaseComponent(fragment) {
    override val componentKey: ComponentKey = ComponentKey.PTZ
    override val displayType: DisplayType = DisplayType.UNITY

    /**
     * The isLocal flag is not used; every context gets the same kind of controller.
     */
    override fun createController(context: PlayContext, isLocal: Boolean): BaseController = PtzController(context)

    /**
     * Portrait and landscape return the same page type, a new instance on each call.
     */
    override fun createPortraitFragment(): ComponentDialog = PtzFragment()

    override fun createLandscapeFragment(): ComponentDialog = PtzFragment()
}
