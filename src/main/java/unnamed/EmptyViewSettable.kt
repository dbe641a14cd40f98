/*
 * Declares one hook for supplying an optional empty-state view; null is allowed.
 */
package unnamed

import android.view.View

interface EmptyViewSettable {
    fun setEmptyViewInternal(emptyView: View?)
}
