package unnamed

import com.hikvision.hikconnect.playui.common.source.PlaySource

/**
 * A part of a component's page (date, time line, time label ...), kept in the page as a child
 * fragment; it works on the page's component and follows the page's play source.
 */
interface ChildComponent {

    fun setPageController(component: PlayComponent)

    fun setComponentVisible(visible: Boolean)

    fun isFragmentAdded(): Boolean

    /** The page's component is ready. */
    fun onPageReady()

    /** The page's selected window plays another source. */
    fun onPlaySourceChanged(oldSource: PlaySource?, newSource: PlaySource?)
}
