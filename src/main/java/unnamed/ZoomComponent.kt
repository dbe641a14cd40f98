package unnamed

import com.hikvision.hikconnect.playui.base.component.base.DisplayType
import com.hikvision.hikconnect.playui.base.component.base.playview.ComponentPlayView
import com.hikvision.hikconnect.playui.base.component.zoom.playview.ZoomPlayView
import com.hikvision.hikconnect.playui.base.page.PlayFragment
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.ComponentKey

/**
 * Zoom can be closed and recorded, and it is shown as UNITY. The front and back play views are
 * both ZoomPlayView over the given cover.
 */
open class ZoomComponent(fragment: PlayFragment) : PlayComponent(fragment) {

    final override val componentKey: ComponentKey = ComponentKey.ZOOM

    final override val isCloseable: Boolean = true

    final override val isRecordable: Boolean = true

    final override val displayType: DisplayType = DisplayType.UNITY

    /**
     * Unlike the speed component, this accepts any PlayContext.
     */
    override fun createController(context: PlayContext, autoPlay: Boolean): BaseController {
        return RectZoomController2(context)
    }

    override fun createPlayView(coverView: PlayView): ComponentPlayView? {
        return ZoomPlayView(coverView)
    }

    override fun createBackPlayView(coverView: PlayView): ComponentPlayView? {
        return ZoomPlayView(coverView)
    }
}
