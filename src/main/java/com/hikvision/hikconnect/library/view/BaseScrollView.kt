/*
 * Turns horizontal touch gestures into a scroll offset for subclasses, which supply scrollRange.
 * The offset is kept twice: scaledScroll, in zoomed units, is what drags and flings move, and
 * scroll is scaledScroll divided by scale. onTouchEvent drives dragging, two-finger zoom and
 * flings through the Scroller. computeScroll then advances the fling on each frame until it ends
 * and clears dragScrolling. The dragging, dragScrolling and zooming flags carry gesture state from
 * one event to the next.
 */
package com.hikvision.hikconnect.library.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Scroller

/**
 * description: 滑动基类，目前可以横向滑动
 */
abstract class BaseScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle) {

    // 滑动偏移量
    protected var scroll = 0

    // 放大后应用于真实滑动的量
    protected var scaledScroll = 0

    // 当前缩放比例
    protected var scale = 1.0

    // 触摸过程是否发生有效滑动
    protected var dragging = false

    // 是否处于拖动滚动
    protected var dragScrolling = false

    // 触摸过程是否处于缩放过程
    protected var zooming = false

    // 触发被认为是滚动的移动距离
    protected val touchSlop: Int

    // 允许产生Fling效果的最小速度
    protected val minimumVelocity: Int

    // 允许产生Fling效果的最大速度
    protected val maximumVelocity: Int

    // 打开或关闭对该视图缩放的支持
    var scalable = false
        set(value) {
            // Turning zoom off mid-gesture clears zooming, but scale keeps its last value.
            field = value
            if (!scalable) {
                endZoom()
            }
        }

    var onScrollListener: OnScrollListener? = null

    // 滑动速率跟踪类
    private var velocityTracker: VelocityTracker? = null

    // 提供滑动功能的工具类
    private val scroller = Scroller(context)

    /**
     * X of the active pointer where motion was last consumed; each move measures its delta from
     * here.
     */
    private var lastTouchX = 0

    private var zoomSpan = 0

    // 多点触摸使用的pointerId
    private var activePointerId = 0

    /**
     * 滑动监听器
     */
    interface OnScrollListener {

    }


    init {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
        minimumVelocity = configuration.scaledMinimumFlingVelocity
        maximumVelocity = configuration.scaledMaximumFlingVelocity
    }

    /**
     * 拿到水平滑动范围
     */
    abstract val scrollRange: Int

    /**
     * 拿到放大后应用于真实滑动的范围
     */
    fun getScaledScrollRange(): Int {
        // Example: scrollRange 1000 at scale 1.5 gives 1500; the fling bounds use this value
        // because flings run in scaledScroll units.
        return (scrollRange * scale).toInt()
    }

    /**
     * 进行滑动，滑动后计算实际偏移值
     * 这个方法的最后使用invalidate通知重新计算需实现动画的view状态
     */
    private fun applyScrollDelta(delta: Int) {
        // Example: with scale 2, scaledScroll 100 and delta 20, scaledScroll becomes 120 and
        // scroll becomes 60. No clamping to the range happens here, so a drag can move past either
        // end.
        if (delta == 0) {
            return
        }
        // 放大后应用于真实滑动的量
        scaledScroll += delta
        // 按缩放比例换算实际偏移量
        scroll = (scaledScroll / scale).toInt()
        invalidate()
    }

    /**
     * 这个方法会在绘制时被调用，用于推进惯性滑动
     */
    override fun computeScroll() {
        // The fling was started from scaledScroll, so currX is in scaled units, and this delta
        // moves scaledScroll exactly onto it.
        if (scroller.computeScrollOffset()) {
            // 惯性滑动进行中
            applyScrollDelta(scroller.currX - scaledScroll)
            // 继续刷新
            postInvalidateOnAnimation()
        } else if (!dragging && dragScrolling) {
            // 结束拖动滚动
            endDragScrolling()
        }
    }

    /**
     * Returns true for every event except a move whose active pointer index is missing. The
     * tracker is created lazily and fed each event at the end, except zoom moves, which return
     * early.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        when (e.actionMasked) {
            // 手指按下
            MotionEvent.ACTION_DOWN -> {
                // 清空速度跟踪
                velocityTracker!!.clear()
                // 惯性滑动未结束时按下视为拖动
                dragging = !scroller.isFinished
                // 触发拖动，通知parent不要拦截事件
                if (dragging) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                    scroller.abortAnimation()
                }
                // The down point is the baseline; a drag starts only once a move strays more than
                // touchSlop from it.
                lastTouchX = e.x.toInt()
                activePointerId = e.getPointerId(0)
            }
            // 手指抬起
            MotionEvent.ACTION_UP -> {
                if (zooming) {
                    endZoom()
                }
                if (dragging) {
                    val velocityTracker = velocityTracker!!
                    // 计算速度，1000表示以每秒像素为单位，maximumVelocity是速度最大值
                    velocityTracker.computeCurrentVelocity(
                        1000, maximumVelocity.toFloat()
                    )
                    // 获取当前速度
                    val xVelocity = velocityTracker.getXVelocity(activePointerId).toInt()
                    // 判断滑动速度，滑动量是否满足Fling条件并添加动画，不满足则直接取消滑动
                    if (Math.abs(xVelocity) > minimumVelocity) {
                        // A fling starts only if the offset is not already at the edge it heads
                        // toward. Example: xVelocity 500 (finger moving right) means a decreasing
                        // offset, so with startX 0 no fling starts.
                        val startX = scaledScroll
                        // 防止左右越界，启用惯性滑动效果
                        if ((startX > 0 || -xVelocity > 0) && (startX < getScaledScrollRange() || -xVelocity < 0)) {
                            scroller.fling(
                                startX, 0, -xVelocity, 0, 0, getScaledScrollRange(), 0, 0
                            )
                            postInvalidateOnAnimation()
                        }
                        // dragScrolling stays set here, so computeScroll clears it once the
                        // Scroller reports no running fling.
                        resetTouchState()
                    } else {
                        resetTouchState()
                        endDragScrolling()
                    }
                }
            }
            // 手指滑动
            MotionEvent.ACTION_MOVE -> {
                // 进行缩放
                if (scalable && e.pointerCount == 2) {
                    // 双指
                    val startFingerX = e.getX(0)
                    val endFingerX = e.getX(1)
                    // Zoom begins only once the fingers are more than touchSlop apart
                    // horizontally, and that span becomes zoomSpan.
                    if (!zooming) {
                        val xSlop = startFingerX - endFingerX
                        if (Math.abs(xSlop) > touchSlop) {
                            parent?.requestDisallowInterceptTouchEvent(true)
                            zooming = true
                            zoomSpan = Math.abs(xSlop).toInt()
                        }
                    }
                    if (zooming) {
                        // Example: zoomSpan 200 with the fingers now 300 apart gives scale 1.5;
                        // scaledScroll is rebuilt from scroll so the unscaled offset stays put.
                        scale = (Math.abs(endFingerX - startFingerX) / zoomSpan).toDouble()
                        scaledScroll = (scroll * scale).toInt()
                        invalidate()
                        // Returning here skips the drag code and the velocity tracker for this
                        // event.
                        return true
                    }
                }
                // 获取活动指针的索引
                val pointerId = e.findPointerIndex(activePointerId)
                // 指针无效
                if (pointerId == -1) {
                    Log.e(TAG, "Invalid pointerId=$activePointerId in onTouchEvent")
                    return false
                }
                val tx = e.getX(pointerId).toInt()
                var deltaX = lastTouchX - tx
                if (!dragging && Math.abs(deltaX) > touchSlop) {
                    // 拦截滑动触发，当前需要处理滚动逻辑
                    parent?.requestDisallowInterceptTouchEvent(true)
                    dragging = true
                    // The slop is taken off so the drag starts smoothly instead of jumping: with
                    // touchSlop 8 and deltaX 12, only 4 is applied.
                    if (deltaX > 0) {
                        deltaX -= touchSlop
                    } else {
                        deltaX += touchSlop
                    }
                }
                if (dragging) {
                    // lastTouchX advances only while dragging, so until the slop is passed the
                    // delta keeps measuring from the down point.
                    lastTouchX = tx
                    dragScrolling = true
                    applyScrollDelta(deltaX)
                }
            }
            // 多点触摸按下
            MotionEvent.ACTION_POINTER_DOWN -> {
                // 更新当前触摸的ID
                val index = e.actionIndex
                lastTouchX = e.getX(index).toInt()
                activePointerId = e.getPointerId(index)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // Index of the lifted pointer, unpacked from the action bits; that pointer is
                // still present in this event.
                val upIndex = e.action and MotionEvent.ACTION_POINTER_INDEX_MASK shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                val pointerId = e.getPointerId(upIndex)
                if (pointerId == activePointerId) {
                    // 抬起的指针正是活动指针，找一个新的
                    val newIndex = if (upIndex == 0) 1 else 0
                    lastTouchX = e.getX(newIndex).toInt()
                    activePointerId = e.getPointerId(newIndex)
                    velocityTracker?.clear()
                }
                lastTouchX = e.getX(e.findPointerIndex(activePointerId)).toInt()
                // 从双指变单指
                if (zooming && e.pointerCount < 3) {
                    endZoom()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                if (zooming) {
                    endZoom()
                }
                if (dragging) {
                    resetTouchState()
                    endDragScrolling()
                }
            }
            else -> {}
        }
        // The ?. skips recording when resetTouchState released the tracker during this event; the
        // next event obtains a new one.
        velocityTracker?.addMovement(e)
        return true
    }

    /**
     * 释放velocityTracker对象，使他的生命周期限制在特定dragScrolling过程中
     */
    private fun resetTouchState() {
        dragging = false
        velocityTracker?.recycle()
        velocityTracker = null
    }

    private fun endDragScrolling() {
        if (dragScrolling) {
            dragScrolling = false
        }
    }

    private fun endZoom() {
        if (zooming) {
            zooming = false
        }
    }

    companion object {

        private val TAG = BaseScrollView::class.java.simpleName

    }

}
