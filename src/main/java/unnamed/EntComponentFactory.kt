/*
 * Sets up the capture part of the entrance live-play page under the CAPTURE key with the UNITY
 * display type. Each orientation builds a new EntCapturePlayView over the given play view, so the
 * capture view is the same in portrait and landscape. The controller it supplies is an
 * EntLiveController on the play context.
 */
package unnamed

import com.hikvision.hikconnect.attendance.liveplay.entrance.component.capture.view.EntCapturePlayView
import com.hikvision.hikconnect.attendance.liveplay.entrance.page.EntLivePlayFragment
import com.hikvision.hikconnect.playui.base.component.base.DisplayType
import com.hikvision.hikconnect.playui.base.component.base.playview.ComponentPlayView
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.ComponentKey

class EntComponentFactory(
    fragment : EntLivePlayFragment
) : BaseComponent(fragment){
    override val componentKey: ComponentKey = ComponentKey.CAPTURE
    override val displayType: DisplayType = DisplayType.UNITY

    override fun createPortraitView(
        playView: PlayView
    ): ComponentPlayView? {
        // The portrait view is built the same way as the landscape view below.
        return EntCapturePlayView(playView)
    }

    //横屏视图创建
    override fun createLandscapeView(
        playView: PlayView
    ): ComponentPlayView? {
        return EntCapturePlayView(playView)
    }

    //控制器创建
    override fun createController(playContext: PlayContext,
                                  flag: Boolean
    ): BaseController {
        // The same controller class is returned whatever value flag has.
        return EntLiveController(playContext)
    }
}
