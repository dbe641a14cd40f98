package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Tells which page of a snapping list is shown once the list comes to rest.
 */
class PagerScrollListener(private val snapHelper: SnapHelper, private val listener: OnPageChangedListener) :
    RecyclerView.OnScrollListener() {

    interface OnPageChangedListener {
        fun onItemSelected(position: Int)
    }

    /** The page shown last; set it when the list is scrolled to a page by code. */
    var currentPosition = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return
        }
        val layoutManager = recyclerView.layoutManager ?: return
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView)
        if (position != RecyclerView.NO_POSITION && position != currentPosition) {
            currentPosition = position
            listener.onItemSelected(position)
        }
    }
}
