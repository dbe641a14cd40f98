/*
 * Turns touches and scroll changes into start, scroll and end reports for one drag of the time
 * bar. ACTION_DOWN starts a drag. ACTION_UP or CANCEL ends it at once, unless a fling began; then
 * flingEnd ends it once FLING_SETTLE_MS pass with no scroll change. Scroll changes are reported
 * only while a drag lasts, so scrolls made by code stay silent.
 */
package com.hikvision.hikconnect.playui.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

/**
 * Scrolls a RemoteFileTimeBar under the screen's middle. A drag by the user is reported from its
 * start to its end, the fling it ends in included; scrolls done by the code are not. A disabled
 * bar does not scroll by touch.
 */
class TimeBarHorizontalScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        HorizontalScrollView(context, attrs) {

    interface TimeScrollBarScrollListener {
        fun onScrollStart()
        fun onScrollEnd()
        fun onScroll(offset: Int)
    }

    private var listener: TimeScrollBarScrollListener? = null
    private var touchEnabled = true
    /**
     * Set from ACTION_DOWN until the drag, with its fling, ends.
     */
    private var dragging = false
    private var flinging = false

    /** The fling of a drag has settled: the drag ends. */
    private val flingEnd = Runnable {
        flinging = false
        dragging = false
        listener?.onScrollEnd()
    }

    init {
        isHorizontalScrollBarEnabled = false
    }

    fun setEnable(enable: Boolean) {
        touchEnabled = enable
    }

    fun setTimeScrollBarScrollListener(listener: TimeScrollBarScrollListener?) {
        this.listener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = touchEnabled && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!touchEnabled) {
            return false
        }
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A new touch cancels a pending fling end, so the earlier drag gets no late
                // onScrollEnd after this one's onScrollStart.
                removeCallbacks(flingEnd)
                flinging = false
                dragging = true
                listener?.onScrollStart()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The super call runs first because it can start a fling on ACTION_UP; flinging is
                // only known after it returns.
                val result = super.onTouchEvent(ev)
                if (!flinging) {
                    dragging = false
                    listener?.onScrollEnd()
                }
                return result
            }
        }
        return super.onTouchEvent(ev)
    }

    override fun fling(velocityX: Int) {
        super.fling(velocityX)
        // Only a fling during a drag counts; a fling started by code leaves flinging false and
        // posts nothing.
        flinging = dragging
        if (flinging) {
            postDelayed(flingEnd, FLING_SETTLE_MS)
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (dragging) {
            listener?.onScroll(l)
            // Each scroll step of the fling pushes the end back, e.g. steps every 16 ms keep it
            // waiting until 100 ms pass with none.
            if (flinging) {
                removeCallbacks(flingEnd)
                postDelayed(flingEnd, FLING_SETTLE_MS)
            }
        }
    }

    private companion object {
        const val FLING_SETTLE_MS = 100L
    }
}
