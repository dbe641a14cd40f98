package unnamed

import android.view.View
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshBase

/**
 * Overscroll of a pull-to-refresh list's inner view: a fling that runs past the list's edge
 * (not a drag, which the container turns into a pull) bounces the list a little and back.
 */
object ScrollEventDispatcher {

    private const val MAX_BOUNCE_DP = 24f
    private const val BOUNCE_MS = 150L

    @JvmStatic
    fun overScrollBy(view: PullToRefreshBase<*>, deltaX: Int, scrollX: Int, deltaY: Int, scrollY: Int,
                     isTouchEvent: Boolean) {
        if (isTouchEvent || view.isRefreshing) {
            return
        }
        val vertical = view.pullToRefreshScrollDirection == PullToRefreshBase.Orientation.VERTICAL
        val delta = if (vertical) deltaY else deltaX
        if (delta == 0) {
            return
        }
        val max = MAX_BOUNCE_DP * view.resources.displayMetrics.density
        val offset = (-delta / 2f).coerceIn(-max, max)
        val target: View = view.refreshableView
        target.animate().cancel()
        target.animate().setDuration(BOUNCE_MS)
            .translationX(if (vertical) 0f else offset)
            .translationY(if (vertical) offset else 0f)
            .withEndAction {
                target.animate().setDuration(BOUNCE_MS).translationX(0f).translationY(0f).start()
            }
            .start()
    }
}
