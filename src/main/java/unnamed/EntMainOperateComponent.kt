/*
 * Sets up the main operation bar of the entrance live-play page under the VIS_OPERATE_MAIN key.
 * Portrait and landscape use different view classes built on the same play view, and the
 * controller is created on the play context. Visible and enabled are fixed true, so both queries
 * always return true.
 */
package unnamed

import com.hikvision.hikconnect.attendance.liveplay.entrance.component.main.view.EntMainOperatePhoneLandscapeView
import com.hikvision.hikconnect.attendance.liveplay.entrance.component.main.view.EntMainOperatePortraitView
import com.hikvision.hikconnect.attendance.liveplay.entrance.page.EntLivePlayFragment
import com.hikvision.hikconnect.playui.base.component.base.DisplayType
import com.hikvision.hikconnect.playui.base.component.base.playview.ComponentPlayView
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.ComponentKey

class EntMainOperateComponent(
    part : EntLivePlayFragment
) : BaseComponent(part){
    override val componentKey: ComponentKey = ComponentKey.VIS_OPERATE_MAIN
    private val visible = true
    private val enabled = true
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
        return EntMainComponent(
            playContext
        )
    }

    //竖屏视图创建
    override fun createPortraitView(
        playView: PlayView
    ): ComponentPlayView? {
        // The portrait view is a different class from the landscape one, so a rotation swaps the
        // whole view rather than restyling it.
        return EntMainOperatePortraitView(playView)
    }

    //横屏视图创建
    override fun createLandscapeView(
        playView: PlayView
    ): ComponentPlayView? {
        // The landscape view is the phone layout variant.
        return EntMainOperatePhoneLandscapeView(playView)
    }
}
