package unnamed

import android.view.View

/**
 * A holder of a view tree whose child views are looked up (and cached) from its container view.
 */
interface ViewFinder {
    fun getContainerView(): View?
}
