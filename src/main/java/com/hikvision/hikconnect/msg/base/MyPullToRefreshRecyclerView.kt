/*
 * Wraps a RecyclerView in the shared pull-to-refresh container and tells that container which axis
 * the pull runs along and whether the list sits at its start or end. The inner list forwards every
 * overscroll to ScrollEventDispatcher along with this container, so a drag past an edge reaches
 * the refresh logic. Readiness at the start is left to a FirstItemVisibleListener set by the
 * caller. Readiness at the end is worked out from the adapter and the attached children.
 */
package com.hikvision.hikconnect.msg.base

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.hikvision.hikconnect.library.view.pulltorefresh.IPullToRefresh
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshBase
import com.hikvision.hikconnect.R
import unnamed.ScrollEventDispatcher

class MyPullToRefreshRecyclerView : PullToRefreshBase<RecyclerView> {
    /**
     * Null until setFirstItemVisibleListener is called, and while it is null isReadyForPullStart
     * reports false.
     */
    private var firstItemVisibleListener: FirstItemVisibleListener? = null

    /**
     * Every constructor turns on scrollingWhileRefreshingEnabled, so each way of building the view
     * behaves alike.
     */
    constructor(context: Context) : super(context) {
        scrollingWhileRefreshingEnabled = true
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        scrollingWhileRefreshingEnabled = true
    }

    constructor(context: Context, mode: IPullToRefresh.Mode): super(context, mode){
        scrollingWhileRefreshingEnabled = true
    }

    override fun createRefreshableView(context: Context, attrs: AttributeSet?): RecyclerView {
        return OverScrollRecyclerView(context, attrs).apply {
            // Android saves and restores view state only for views with an id, so the list gets a
            // fixed one.
            id = R.id.recycler_view
        }
    }

    fun setFirstItemVisibleListener(listener: FirstItemVisibleListener?) {
        firstItemVisibleListener = listener
    }

    /**
     * Returns the adapter position of the first attached child, or -1 when the list is missing or
     * has no children.
     */
    private fun getFirstVisiblePosition(): Int {
        return refreshableView?.getChildAt(0)?.let { child ->
            refreshableView!!.getChildPosition(child)
        } ?: -1
    }

    override fun getPullToRefreshScrollDirection(): Orientation {
        if (refreshableView == null) {
            return Orientation.VERTICAL
        }
        val layoutManager = refreshableView!!.layoutManager
        // GridLayoutManager extends LinearLayoutManager, so both branches give it the same answer,
        // and unknown or missing managers fall back to vertical.
        return when(layoutManager) {
            is GridLayoutManager -> {
                if (layoutManager.orientation == LinearLayoutManager.HORIZONTAL) Orientation.HORIZONTAL
                    else Orientation.VERTICAL
            }
            is LinearLayoutManager -> {
                if (layoutManager.orientation == LinearLayoutManager.HORIZONTAL) Orientation.HORIZONTAL
                    else Orientation.VERTICAL
            }
            is StaggeredGridLayoutManager -> {
                if (layoutManager.orientation == LinearLayoutManager.HORIZONTAL) Orientation.HORIZONTAL
                    else Orientation.VERTICAL
            }
            else -> Orientation.VERTICAL
        }
    }

    override fun isReadyForPullStart(): Boolean {
        return firstItemVisibleListener?.isFirstItemVisible(getFirstVisiblePosition()) ?: false
    }

    override fun isReadyForPullEnd(): Boolean {
        val adapter = refreshableView?.adapter
        // A missing or empty adapter counts as already at the end.
        if (adapter == null || adapter.itemCount == 0) {
            // 数据为空
            return true
        }
        val lastItemPosition = adapter.itemCount - 1
        val firstVisiblePosition = getFirstVisiblePosition()
        // Assumes the attached children are contiguous: with 20 items, first visible 15 and 5
        // children, the last visible is 15+5-1 = 19, the last item.
        val lastVisiblePosition = refreshableView!!.layoutManager!!.childCount + firstVisiblePosition - 1
        if (lastVisiblePosition == lastItemPosition) {
            val lastChildIndex = lastVisiblePosition - firstVisiblePosition
            val lastChild = refreshableView?.getChildAt(lastChildIndex)
            if (lastChild != null) {
                // The last item must be fully shown, with its bottom edge not below the list's
                // bottom.
                return lastChild.bottom <= refreshableView!!.bottom
            }
        }
        return false
    }

    inner class OverScrollRecyclerView : RecyclerView {

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

        override fun overScrollBy(deltaX: Int, deltaY: Int, scrollX: Int, scrollY: Int, scrollRangeX: Int, scrollRangeY: Int, maxOverScrollX: Int, maxOverScrollY: Int, isTouchEvent: Boolean): Boolean {
            val result = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent)
            // Lets the pull-to-refresh container react to the overscroll
            ScrollEventDispatcher.overScrollBy(this@MyPullToRefreshRecyclerView, deltaX, scrollX, deltaY, scrollY, isTouchEvent)
            return result
        }
    }

    interface FirstItemVisibleListener {
        /**
         * Gets the first attached child's adapter position, or -1, and decides whether a pull from
         * the start may begin.
         */
        fun isFirstItemVisible(firstItemPosition: Int): Boolean
    }
}
