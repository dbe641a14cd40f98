/*
 * Sets up the fullscreen part of the entrance live-play page under the FULLSCREEN key. It supplies
 * no view in either orientation, only an EntFullscreenController, so fullscreen changes are
 * carried by that controller and its listeners. Its visible and enabled flags start false.
 */
package unnamed

import com.hikvision.hikconnect.attendance.liveplay.entrance.page.EntLivePlayFragment
import com.hikvision.hikconnect.playui.base.component.base.DisplayType
import com.hikvision.hikconnect.playui.base.component.base.playview.ComponentPlayView
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.ComponentKey

class EntFullscreenConfig(
    part : EntLivePlayFragment
) : BaseComponent(part){
    override val componentKey: ComponentKey = ComponentKey.FULLSCREEN
    /**
     * Both flags are private and nothing in this class assigns them, so isVisible and isEnabled
     * return false.
     */
    private var visible = false
    private var enabled = false
    override val displayType: DisplayType = DisplayType.UNITY

    fun isVisible(): Boolean {
        return visible
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    //控制器创建
    override fun createController(
        playContext: PlayContext,
        flag: Boolean
    ): BaseController {
        return EntFullscreenController(
            playContext
        )
    }

    //竖屏视图创建
    override fun createPortraitView(
        playView: PlayView
    ): ComponentPlayView? {
        return null
    }

    //横屏视图创建
    override fun createLandscapeView(
        playView: PlayView
    ): ComponentPlayView? {
        return null
    }
}
