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

    override fun onItemsChanged() {
        // Like a gallery, the item views are made once the view is on screen (attached, it and its
        // parents visible), not at setAdapter: a gallery inside a hidden part makes none until the
        // part shows.
        if (!isAttachedToWindow || !isShown) {
            return
        }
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

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onItemsChanged()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            onItemsChanged()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = gestures.onTouchEvent(event)
}
