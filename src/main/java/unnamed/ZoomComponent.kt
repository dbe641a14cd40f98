/*
 * Declares the zoom component. Registered under ComponentKey.ZOOM, it builds a RectZoomController2
 * for any PlayContext and wraps the cover view in a ZoomPlayView in both orientations.
 */
package unnamed

import com.hikvision.hikconnect.playui.base.component.base.DisplayType
import com.hikvision.hikconnect.playui.base.component.base.playview.ComponentPlayView
import com.hikvision.hikconnect.playui.base.component.zoom.playview.ZoomPlayView
import com.hikvision.hikconnect.playui.base.page.PlayFragment
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.ComponentKey

open class ZoomComponent(fragment: PlayFragment) : BaseComponent(fragment) {

    final override val componentKey: ComponentKey = ComponentKey.ZOOM

    /**
     * Both flags are fixed at true.
     */
    val isCloseable: Boolean = true

    val isRecordable: Boolean = true

    final override val displayType: DisplayType = DisplayType.UNITY

    /**
     * Accepts any PlayContext, unlike SpeedComponent, which requires a PlaybackContext.
     */
    override fun createController(context: PlayContext, autoPlay: Boolean): BaseController {
        return RectZoomController2(context)
    }

    override fun createPortraitView(coverView: PlayView): ComponentPlayView? {
        return ZoomPlayView(coverView)
    }

    override fun createLandscapeView(coverView: PlayView): ComponentPlayView? {
        return ZoomPlayView(coverView)
    }
}
