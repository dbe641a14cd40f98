package com.hikvision.hikconnect.sdk.widget.zoomgallery

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.hikvision.hikconnect.sdk.widget.sdk.AdapterView

/**
 * Shows the adapter's pictures one at a time. A horizontal fling moves to the next or previous
 * picture and a double tap zooms the picture in and out, each while enabled. A tap is a click
 * of the gallery.
 */
class ZoomGallery @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AdapterView(context, attrs) {

    private var flingEnable = true
    private var zoomEnable = true
    private var shown: View? = null

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapConfirmed(e: MotionEvent) = performClick()

        override fun onDoubleTap(e: MotionEvent): Boolean {
            val view = shown ?: return false
            if (!zoomEnable) return false
            val scale = if (view.scaleX > 1f) 1f else 2f
            view.scaleX = scale
            view.scaleY = scale
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (!flingEnable || Math.abs(velocityX) < Math.abs(velocityY)) return false
            val next = getSelectedItemPosition() + if (velocityX < 0) 1 else -1
            setSelection(next)
            return true
        }
    })

    fun setFlingEnable(enable: Boolean) {
        flingEnable = enable
    }

    fun setZoomEnable(enable: Boolean) {
        zoomEnable = enable
    }

    /** The shown picture no longer matches the adapter or the selection. */
    private var stale = true

    override fun onItemsChanged() {
        // Like a gallery, the item view is made when the gallery is measured (laid out), not at
        // setAdapter or when it is attached: a gallery in a hidden row is never built.
        stale = true
        if (isLaidOut) showSelected() else requestLayout()
    }

    private fun showSelected() {
        stale = false
        val position = getSelectedItemPosition()
        val adapter = getAdapter()
        val view = if (adapter != null && position >= 0) adapter.getView(position, shown, this) else null
        if (view !== shown) {
            shown?.let { removeView(it) }
            view?.let {
                (it.parent as? android.view.ViewGroup)?.removeView(it)
                addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            }
            shown = view
        }
        shown?.scaleX = 1f
        shown?.scaleY = 1f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (stale) showSelected()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = gestures.onTouchEvent(event)
}
