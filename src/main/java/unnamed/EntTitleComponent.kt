package unnamed

import com.hikvision.hikconnect.attendance.liveplay.entrance.component.title.page.EntTitlePortraitFragment
import com.hikvision.hikconnect.attendance.liveplay.entrance.page.EntLivePlayFragment
import com.hikvision.hikconnect.playui.base.component.base.DisplayType
import com.hikvision.hikconnect.playui.base.component.base.playview.ComponentPlayView
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.ComponentKey

/**
 * Title bar shown only in portrait. There is no landscape fragment and no play view in either
 * mode.
 */
class EntTitleComponent(fragment: EntLivePlayFragment) : BaseComponent(fragment) {

    override fun createPortraitFragment() = EntTitlePortraitFragment()

    override fun createLandscapeFragment() = null

    override fun getComponentKey() = ComponentKey.TITLE

    override fun getDisplayType() = DisplayType.UNITY

    /**
     * The controller is an EntFullscreenComponent, whatever valid is.
     */
    override fun createComponent(playContext: PlayContext, valid: Boolean): BaseController {
        return EntFullscreenComponent(playContext)
    }

    /**
     * Mute, capture, record and fullscreen are all enabled for this title.
     */
    override fun isMuteEnabled() = true

    override fun isCaptureEnabled() = true

    override fun isRecordEnabled() = true

    override fun isFullscreenEnabled() = true

    override fun createPlayView(playView: PlayView): ComponentPlayView? {
        return null
    }

    override fun createFullscreenPlayView(playView: PlayView): ComponentPlayView? {
        return null
    }
}
