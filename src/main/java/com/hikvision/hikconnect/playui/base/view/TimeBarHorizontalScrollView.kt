package com.hikvision.hikconnect.playui.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

/**
 * Scrolls a RemoteFileTimeBar under the screen's middle. A drag by the user is reported from its
 * start to its end; scrolls done by the code are not. A disabled bar does not scroll by touch.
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
    private var dragging = false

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
                dragging = true
                listener?.onScrollStart()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val result = super.onTouchEvent(ev)
                dragging = false
                listener?.onScrollEnd()
                return result
            }
        }
        return super.onTouchEvent(ev)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (dragging) {
            listener?.onScroll(l)
        }
    }
}
