/*
 * Title component for the thermometry live-play page. It builds a ThermometryTitleController and
 * supplies a fragment only in landscape, while the portrait fragment and both play views are null.
 * Its flags are fixed: enabled, always shown, never collapsed or hidden, full-screen capable,
 * priority 5.
 */
package unnamed

import com.hikvision.hikconnect.playui.base.component.base.DisplayType
import com.hikvision.hikconnect.playui.base.component.base.page.ComponentFragment
import com.hikvision.hikconnect.playui.base.component.base.playview.ComponentPlayView
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.ComponentKey
import com.hikvision.hikconnect.thermometry.perview.ThermometryLivePlayFragment
import com.hikvision.hikconnect.thermometry.perview.component.title.page.ThermometryTitleFragment

class ThermometryTitleComponent(fragment: ThermometryLivePlayFragment) :
    BaseComponent(fragment) {

    val isTitleEnabled: Boolean = true
    val isTitleAlwaysShown: Boolean = true
    override val componentKey: ComponentKey = ComponentKey.TITLE
    val priority: Int = 5

    /**
     * The flag argument is ignored; each call returns a new controller bound to the given play
     * context.
     */
    override fun createController(playContext: PlayContext, flag: Boolean) = ThermometryTitleController(playContext)
    override fun createPortraitFragment(): ComponentFragment? = null

    override val displayType: DisplayType = DisplayType.UNITY
    fun isCollapsed(): Boolean = false
    fun isHidden(): Boolean = false
    fun isFullScreenSupported(): Boolean = true
    override fun createLandscapeFragment(): ComponentFragment? = ThermometryTitleFragment()

    /**
     * No play-view overlay is supplied in either orientation.
     */
    override fun createPortraitView(playView: PlayView): ComponentPlayView? = null
    override fun createLandscapeView(playView: PlayView): ComponentPlayView? = null
}
