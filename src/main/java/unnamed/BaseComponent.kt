package unnamed

import android.content.res.Configuration
import com.hikvision.hikconnect.playui.base.component.base.DisplayType
import com.hikvision.hikconnect.playui.base.component.base.page.ComponentFragment
import com.hikvision.hikconnect.playui.base.component.base.playview.ComponentPlayView
import com.hikvision.hikconnect.playui.base.page.PlayFragment
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.ComponentKey

/**
 * One feature of a play page (quality, zoom, speed ...). The page's ComponentManager asks it for a
 * controller for each play window it serves (see DisplayType), for the views it lays over the
 * window in portrait and landscape, and for its pages.
 */
abstract class BaseComponent(val fragment: PlayFragment?) {

    abstract val componentKey: ComponentKey

    abstract val displayType: DisplayType

    /** isLocal is true when the window plays a device of the local network. */
    abstract fun createController(context: PlayContext, isLocal: Boolean): BaseController?

    open fun createPortraitView(playView: PlayView): ComponentPlayView? = null

    open fun createLandscapeView(playView: PlayView): ComponentPlayView? = null

    open fun createPortraitFragment(): ComponentFragment? = null

    open fun createLandscapeFragment(): ComponentFragment? = null

    /** This component's controller in the selected window. */
    val controller: BaseController?
        get() = fragment?.selectedPlayContext?.getComponent<BaseController>(componentKey)

    /** Shows this component's page for the current orientation over the play page. */
    fun showFragment(): ComponentFragment? {
        val host = fragment ?: return null
        if (!host.isAdded) {
            return null
        }
        val landscape = host.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val page = (if (landscape) createLandscapeFragment() else createPortraitFragment()) ?: return null
        page.component = this
        page.showsDialog = true
        page.show(host.childFragmentManager, componentKey.name)
        return page
    }
}
