package com.hikvision.hikconnect.library.view.extlayout

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import unnamed.IndexListener
import unnamed.LayoutListener

/**
 * A HorizontalScrollView that reports its scroll position and its relayouts, and tells how far it
 * can scroll.
 */
class ExtHorizontalScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    HorizontalScrollView(context, attrs, defStyleAttr) {

    private var scrollListener: IndexListener? = null
    private var layoutListener: LayoutListener? = null

    /** The largest scrollX: how much wider the content is than the view. */
    val scrollRange: Int
        get() = if (childCount == 0) 0 else (getChildAt(0).width - (width - paddingLeft - paddingRight)).coerceAtLeast(0)

    fun setScrollListener(listener: IndexListener?) {
        scrollListener = listener
    }

    fun setLayoutListener(listener: LayoutListener?) {
        layoutListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.onIndexChanged(l)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        layoutListener?.onLayoutChanged()
    }
}
