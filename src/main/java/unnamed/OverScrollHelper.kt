package unnamed

import com.hikvision.hikconnect.library.view.pulltorefresh.IPullToRefresh
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshBase

/**
 * Lets a fling that runs past the refreshable view's content pull the header (or footer) into view,
 * and puts the widget back once the view is inside its range again. Touch pulls are the widget's own.
 */
object OverScrollHelper {

    @JvmStatic
    fun overScrollBy(view: PullToRefreshBase<*>, deltaX: Int, scrollX: Int, deltaY: Int, scrollY: Int,
                     scrollRange: Int, isTouchEvent: Boolean) {
        if (isTouchEvent || view.isRefreshing) {
            return
        }
        val vertical = view.pullToRefreshScrollDirection == PullToRefreshBase.Orientation.VERTICAL
        val newScroll = if (vertical) scrollY + deltaY else scrollX + deltaX
        val mode = view.mode
        val offset = when {
            newScroll < 0 && (mode == IPullToRefresh.Mode.PULL_FROM_START || mode == IPullToRefresh.Mode.BOTH) -> newScroll
            newScroll > scrollRange && (mode == IPullToRefresh.Mode.PULL_FROM_END || mode == IPullToRefresh.Mode.BOTH) -> newScroll - scrollRange
            else -> 0
        }
        if (vertical) view.scrollTo(0, offset) else view.scrollTo(offset, 0)
    }
}
