package unnamed

import com.hikvision.hikconnect.playui.base.component.base.DisplayType
import com.hikvision.hikconnect.playui.common.ComponentKey
import com.hikvision.hikconnect.playui.base.page.PlayFragment

/** The live view's two-way talk with the selected window's device (IntercomLivePlayController). */
class IntercomPlayComponent(fragment: PlayFragment) : BaseComponent(fragment) {
    override val componentKey: ComponentKey = ComponentKey.INTERCOM
    override val displayType: DisplayType = DisplayType.UNITY

    override fun createController(context: PlayContext, isLocal: Boolean): BaseController = IntercomLivePlayController(context)
}
