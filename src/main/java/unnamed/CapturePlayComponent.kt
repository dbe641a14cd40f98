/*
 * Registers the live view's capture feature under its component key with a unity display type. It
 * builds one capture view type that serves both orientations.
 */
package unnamed

import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.playui.base.component.base.DisplayType
import com.hikvision.hikconnect.playui.base.component.base.playview.ComponentPlayView
import com.hikvision.hikconnect.playui.base.component.capture.view.CapturePlayView
import com.hikvision.hikconnect.playui.base.page.PlayFragment
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.ComponentKey

/** The live view's capture: a LivePlayController for the selected window, which shows the picture taken over it. */
class CapturePlayComponent(fragment: PlayFragment) : BaseComponent(fragment) {
    override val componentKey: ComponentKey = ComponentKey.CAPTURE
    override val displayType: DisplayType = DisplayType.UNITY

    /**
     * isLocal is not consulted: a LivePlayController is made either way.
     */
    override fun createController(context: PlayContext, isLocal: Boolean): BaseController = LivePlayController(context)

    override fun createPortraitView(playView: PlayView): ComponentPlayView = createView(playView)

    override fun createLandscapeView(playView: PlayView): ComponentPlayView = createView(playView)

    /**
     * Each call makes a new view and inflates the capture layout during construction.
     */
    private fun createView(playView: PlayView) = object : CapturePlayView(playView) {
        init {
            initContentView(R.layout.main_capture_play_view)
        }

        // Both orientations get the same fixed layer.
        override fun getLayerLevel(): Int = 11
    }
}
