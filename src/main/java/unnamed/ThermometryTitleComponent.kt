package unnamed

import com.hikvision.hikconnect.playui.base.component.base.DisplayType
import com.hikvision.hikconnect.playui.base.component.base.playview.ComponentPlayView
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.ComponentKey
import com.hikvision.hikconnect.thermometry.perview.ThermometryLivePlayFragment
import com.hikvision.hikconnect.thermometry.perview.component.title.page.ThermometryTitleFragment

/**
 * Title-only component: it supplies a title fragment and a controller, but no preview fragment and
 * no portrait or landscape play view.
 */
class ThermometryTitleComponent(fragment: ThermometryLivePlayFragment) :
    BaseComponent(fragment) {

    /**
     * The title is enabled and always shown, and the component is never collapsed or hidden, so it
     * also stays in full screen.
     */
    override val isTitleEnabled: Boolean = true
    override val isTitleAlwaysShown: Boolean = true
    override val componentKey: ComponentKey = ComponentKey.TITLE
    override val priority: Int = 5

    override fun createPlayComponent(playContext: PlayContext, flag: Boolean) = ThermometryTitleController(playContext)
    override fun createPreviewFragment(): ComponentFragment2? = null

    override fun getDisplayType(): DisplayType? = DisplayType.UNITY
    override fun isCollapsed(): Boolean = false
    override fun isHidden(): Boolean = false
    override fun isFullScreenSupported(): Boolean = true
    override fun createTitleFragment(): ComponentFragment2? = ThermometryTitleFragment()

    override fun createPortraitView(playView: PlayView): ComponentPlayView? = null
    override fun createLandscapeView(playView: PlayView): ComponentPlayView? = null
}
