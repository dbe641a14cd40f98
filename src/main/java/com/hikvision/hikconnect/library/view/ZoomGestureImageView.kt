/*
 * Draws a picture through two matrices: base fits the drawable inside the view, centred, and zoom
 * holds the pinch, double-tap and drag changes in view pixels. Every change rebuilds shown as base
 * followed by zoom and sets it as the image matrix. A new frame size or a new drawable refits base
 * and drops any zoom. The scale detector sees every touch, and the tap and drag detector sees only
 * the touches that come while no pinch is under way.
 */
package com.hikvision.hikconnect.library.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

/**
 * A picture that fits the view and can be zoomed by pinching (1x to 4x) and dragged while
 * zoomed; a double tap zooms in or back out. A single tap goes to clickListener.
 */
class ZoomGestureImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    var clickListener: View.OnClickListener? = null

    /** A save bar over the picture: shown at 1x, hidden while zoomed in. */
    var downloadLayout: View? = null

    /**
     * zoom starts as identity and scale at 1, matching a freshly fitted picture.
     */
    private val base = Matrix()
    private val zoom = Matrix()
    private val shown = Matrix()
    private var scale = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomBy(detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            clickListener?.onClick(this@ZoomGestureImageView)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // At 1x a double tap doubles around the tap point; when zoomed, the factor 1/scale
            // returns to 1x, for example scale 3 gives 1/3.
            zoomBy(if (scale > 1f) 1f / scale else 2f, e.x, e.y)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // At 1x drags are left alone, so the fitted picture cannot be moved.
            if (scale <= 1f) return false
            // GestureDetector reports the distance as previous minus current position, so it is
            // negated to move the picture with the finger.
            zoom.postTranslate(-distanceX, -distanceY)
            apply()
            return true
        }
    })

    init {
        scaleType = ImageView.ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        // Only a real size change refits, and refitting resets the zoom.
        if (changed) fitPicture()
        return changed
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        fitPicture()
    }

    private fun fitPicture() {
        val d = drawable ?: return
        // Before the first layout, or with a drawable that has no intrinsic size, nothing is
        // fitted.
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        base.setRectToRect(RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER)
        zoom.reset()
        scale = 1f
        apply()
    }

    private fun zoomBy(factor: Float, focusX: Float, focusY: Float) {
        // The total zoom stays within 1x to 4x: at scale 3 a pinch factor of 2 aims at 6, is held
        // at 4, and only 4/3 is applied.
        val target = (scale * factor).coerceIn(1f, 4f)
        val applied = target / scale
        scale = target
        zoom.postScale(applied, applied, focusX, focusY)
        // Back at 1x the zoom matrix goes to identity, dropping leftover drag offsets so the
        // picture sits exactly where base put it.
        if (scale == 1f) zoom.reset()
        apply()
    }

    private fun apply() {
        shown.set(base)
        // postConcat applies zoom after base, so focus points and drag distances act in view
        // pixels.
        shown.postConcat(zoom)
        imageMatrix = shown
        downloadLayout?.visibility = if (scale > 1f) View.GONE else View.VISIBLE
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        // Mid-pinch, the tap and drag detector is not fed, so two-finger moves are not taken as
        // drags or taps.
        if (!scaleDetector.isInProgress) gestures.onTouchEvent(event)
        // Returning true keeps the whole gesture coming to this view.
        return true
    }
}
