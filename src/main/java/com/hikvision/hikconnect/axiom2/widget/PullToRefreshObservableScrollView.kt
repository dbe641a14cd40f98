/*
 * A vertical pull-to-refresh container around an inner ScrollView. The inner view reports top,
 * bottom or mid-scroll to an optional ScrollListener and passes over-scroll to OverScrollHelper.
 * The base class asks isReadyForPullStart and isReadyForPullEnd whether a pull may begin; both
 * compare the inner view's scrollY with its first child. The inner view stops intercepting a
 * gesture once the gesture is judged horizontal, so a child that scrolls sideways keeps it. That
 * judgement resets on the next down, up or cancel.
 */
package com.hikvision.hikconnect.axiom2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ScrollView
import com.hikvision.hikconnect.library.view.pulltorefresh.IPullToRefresh
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshBase
import unnamed.DebugLog
import unnamed.OverScrollHelper

/**
 * 添加滑动监听的PullFreshScrollView
 */
class PullToRefreshObservableScrollView : PullToRefreshBase<ScrollView> {
    /**
     * Set by callers; while it is null, no scroll callbacks are sent.
     */
    var scrollViewListener: ScrollListener? = null
    private val logTag = PullToRefreshObservableScrollView::class.java.simpleName

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, mode: IPullToRefresh.Mode) : super(context, mode)



    override fun getPullToRefreshScrollDirection(): PullToRefreshBase.Orientation {
        return PullToRefreshBase.Orientation.VERTICAL
    }

    override fun createRefreshableView(context: Context, attrs: AttributeSet?): ScrollView {
        //传入自己定义的ScrollView
        return ObservableScrollView(context, attrs)
    }

    override fun isReadyForPullStart(): Boolean {
        // A pull from the start is allowed only when the inner view sits exactly at the top.
        return refreshableView!!.scrollY == 0
    }

    override fun isReadyForPullEnd(): Boolean {
        val scrollView = getRefreshableView()
        val scrollViewChild = scrollView?.getChildAt(0)
        if (scrollViewChild != null)
            // Example: a child 2000 px tall in an 800 px container is ready once scrollY reaches
            // 1200. With no child, a pull from the end is never ready.
            return refreshableView!!.scrollY >= scrollViewChild.height - height
        return false
    }

    interface ScrollListener {

        fun onTopReached()

        fun onBottomReached()

        fun onScrolled()
    }

    /**
     * 滑动监听：解决父容器解决水平和垂直方向的滑动冲突
     */
    internal inner class ObservableScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {

        /**
         * 触摸最后一次事件的坐标
         */
        private var lastTouchY = 0f
        private var lastTouchX = 0f

        private val touchSlop: Int

        private val scrollRange: Int
            get() {
                // The farthest the content can scroll: child height minus the inner height without
                // padding, never below 0. A 500 px child in an 800 px view gives 0. It is
                // recomputed on every read.
                var scrollRange = 0
                if (childCount > 0) {
                    val child = getChildAt(0)
                    scrollRange = Math.max(0, (child.height - (height - paddingBottom
                            - paddingTop)))
                }
                return scrollRange
            }

        /**
         * 是否已判定为水平滑动
         */
        private var isDragging = false

        init {
            val configuration = ViewConfiguration.get(context)
            // The movement in pixels, scaled for the screen, that a finger must pass before it
            // counts as a drag.
            touchSlop = configuration.scaledTouchSlop
        }

        override fun overScrollBy(deltaX: Int, deltaY: Int, scrollX: Int, scrollY: Int, scrollRangeX: Int, scrollRangeY: Int, maxOverScrollX: Int, maxOverScrollY: Int, isTouchEvent: Boolean): Boolean {
            val returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX,
                    scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent)
            // Runs after the normal over-scroll handling, with a fresh scrollRange, and does not
            // change super's return value.
            OverScrollHelper.overScrollBy(this@PullToRefreshObservableScrollView, deltaX, scrollX, deltaY, scrollY, scrollRange, isTouchEvent)
            return returnValue
        }

        override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            super.onScrollChanged(l, t, oldl, oldt)
            // The visible bottom of the content. The checks run in order: bottom, then top, then
            // mid-scroll. Equality must be exact; with an 800 px view and a 2000 px child, bottom
            // fires only at scrollY 1200. getChildAt(0) assumes a child exists.
            val verticalDistance = scrollY + height - paddingTop - paddingBottom
            if (verticalDistance == getChildAt(0).height) {
                scrollViewListener?.onBottomReached()
            } else if (scrollY == 0) {

                scrollViewListener?.onTopReached()
            } else {
                scrollViewListener?.onScrolled()
            }
            if (scrollViewListener != null) {
                var dy = 0
                val scrollY = scrollY
                if (scrollY > 0) {
                    // 说明下拉过顶了 或上拉过底后 执行
                    dy = scrollY
                }
            }
        }

        override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
            // A null event matches no branch and goes straight to super.
            when (ev?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // 记录初始点，判断拖动是否结束
                    lastTouchY = ev!!.y
                    lastTouchX = ev.x
                    // Each new gesture starts undecided.
                    isDragging = false
                    DebugLog.debug(logTag, "ACTION_DOWN")
                }
                MotionEvent.ACTION_MOVE -> {
                    //解决嵌套滑动事件冲突
                    // 已判定为水平滑动，直接返回false不拦截
                    if (isDragging) {
                        return false
                    }
                    val touchY = ev!!.y
                    // Distances are measured from the down point, because move events do not
                    // update the last touch position.
                    val distanceX = Math.abs(ev.x - lastTouchX)
                    // Y轴拖动距离
                    val distanceY = Math.abs(touchY - lastTouchY)
                    DebugLog.debug(logTag, "distanceX=$distanceX,distanceY=$distanceY,mTouchSlop=$touchSlop")
                    // 判断是水平还是垂直方向滑动，如果是水平则不拦截
                    if (distanceX > touchSlop && distanceX > distanceY) {
                        DebugLog.debug(logTag, "水平滑动")
                        isDragging = true
                        return false
                    }
                }
                // Ends the horizontal judgement so the next gesture is judged afresh.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isDragging = false
            }
            //这句必须最终被super默认调用,否则无法上拉下拉
            return super.onInterceptTouchEvent(ev)
        }
    }

}
