package unnamed

import androidx.fragment.app.Fragment
import com.hikvision.hikconnect.playui.base.component.base.playview.ComponentPlayView
import com.hikvision.hikconnect.playui.base.page.PlayFragment
import com.hikvision.hikconnect.playui.base.playview.PlayView

/**
 * A play component of the older live-view frame: it gives its controller through createComponent
 * (or createController) and one play view for both orientations through createPlayView.
 */
abstract class LegacyComponentFactory(fragment: Fragment) : BaseComponent(fragment as? PlayFragment) {

    open fun isEnabled(): Boolean = true

    open fun createComponent(host: ComponentContext, selected: Boolean): ComponentBase? = null

    override fun createController(context: PlayContext, isLocal: Boolean): BaseController? = createComponent(context, isLocal)

    open fun createPlayView(playView: PlayView): ComponentPlayView? = null

    override fun createPortraitView(playView: PlayView): ComponentPlayView? = createPlayView(playView)

    override fun createLandscapeView(playView: PlayView): ComponentPlayView? = createPlayView(playView)
}
