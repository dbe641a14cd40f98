/*
 * Builds the title component for the entrance live-play fragment. Portrait shows
 * EntTitlePortraitFragment, landscape has no fragment, and neither orientation has a play view.
 * Its controller is an EntFullscreenComponent, which shows or hides Playable children as
 * fullscreen state changes. The four is...Enabled methods always return true.
 */
package unnamed

import com.hikvision.hikconnect.attendance.liveplay.entrance.component.title.page.EntTitlePortraitFragment
import com.hikvision.hikconnect.attendance.liveplay.entrance.page.EntLivePlayFragment
import com.hikvision.hikconnect.playui.base.component.base.DisplayType
import com.hikvision.hikconnect.playui.base.component.base.page.ComponentFragment
import com.hikvision.hikconnect.playui.base.component.base.playview.ComponentPlayView
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.ComponentKey

class EntTitleComponent(fragment: EntLivePlayFragment) : BaseComponent(fragment) {

    override fun createPortraitFragment() = EntTitlePortraitFragment()

    override fun createLandscapeFragment(): ComponentFragment? = null

    override val componentKey = ComponentKey.TITLE

    override val displayType = DisplayType.UNITY

    override fun createController(playContext: PlayContext, valid: Boolean): BaseController {
        // valid is ignored; a fullscreen controller is made in every case.
        return EntFullscreenComponent(playContext)
    }

    fun isMuteEnabled() = true

    fun isCaptureEnabled() = true

    fun isRecordEnabled() = true

    fun isFullscreenEnabled() = true

    override fun createPortraitView(playView: PlayView): ComponentPlayView? {
        return null
    }

    override fun createLandscapeView(playView: PlayView): ComponentPlayView? {
        return null
    }
}
