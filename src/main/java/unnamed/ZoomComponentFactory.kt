/*
 * Factory for the ZOOM key with UNITY display type, always enabled, that builds the zoom
 * controller and a ZoomPlayView. useRectZoom is a private constant true, so createComponent always
 * returns a RectZoomController. The NoopZoomController branch is reached only if that value
 * changes.
 */
package unnamed

import androidx.fragment.app.Fragment

import com.hikvision.hikconnect.liveplay.base.component.base.DisplayType
import com.hikvision.hikconnect.liveplay.base.component.base.view.ComponentPlayView
import com.hikvision.hikconnect.liveplay.base.component.zoom.view.ZoomPlayView
import com.hikvision.hikconnect.liveplay.base.core.LivePlayView
import com.hikvision.hikconnect.liveplay.common.ComponentKey

/**
 * 放大
 */
open class ZoomComponentFactory(fragment: Fragment) : LegacyComponentFactory(fragment) {
    private val useRectZoom = true


    final override val componentKey = ComponentKey.ZOOM
    private val enabled = true
    final override val displayType: DisplayType = DisplayType.UNITY

    final override fun isEnabled(): Boolean {
        return enabled
    }

    final override fun createComponent(host: PlaybackHost, selected: Boolean): ComponentBase {
        return if (useRectZoom) {
            RectZoomController(host)
        } else {
            NoopZoomController(host)
        }
    }

    override fun createPlayView(playView: LivePlayView): ComponentPlayView {
        return ZoomPlayView(playView)
    }
}
