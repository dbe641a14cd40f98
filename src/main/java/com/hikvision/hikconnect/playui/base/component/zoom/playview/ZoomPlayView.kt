/*
 * Turns touches on one play window into zoom and pan calls on the window's AbstractZoomController,
 * which holds the scale. onTouchEvent feeds every event to both a ScaleGestureDetector and a
 * GestureDetector. The view's size is handed to the controller when the layer is laid on and
 * whenever the size changes. With no controller of that type, every gesture does nothing.
 */
package com.hikvision.hikconnect.playui.base.component.zoom.playview

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.hikvision.hikconnect.playui.base.component.base.playview.ComponentPlayView
import com.hikvision.hikconnect.playui.base.playview.PlayView
import unnamed.AbstractZoomController

/**
 * The zoom layer of a play window: pinching zooms the video around the fingers, dragging a
 * zoomed video moves it, and a double tap goes back to the whole picture.
 */
class ZoomPlayView(playView: PlayView) : ComponentPlayView(playView) {

    /**
     * Null when the window's controller is not a zoom controller.
     */
    private val zoomController: AbstractZoomController?
        get() = controller as? AbstractZoomController

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val zoom = zoomController ?: return false
            // The factor multiplies the current scale: at scale 2 a pinch factor of 1.1 asks for
            // 2.2, centred on the fingers' focus.
            zoom.applyZoom(zoom.scale * detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            val zoom = zoomController ?: return false
            // At scale 1 or less drags are not taken, so they are left to other handlers.
            if (zoom.scale <= 1f) {
                return false
            }
            // The detector's distances are the previous minus the current position, so they are
            // negated to move the picture with the finger.
            zoom.applyPan(-distanceX, -distanceY)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            val zoom = zoomController ?: return false
            zoom.reset()
            return true
        }
    })

    /**
     * Level 1 stacks this layer above layers at the default level 0.
     */
    override fun getLayerLevel(): Int = 1

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        zoomController?.setViewSize(w, h)
    }

    override fun onStart() {
        super.onStart()
        // The view may already have its size when laid on, and then onSizeChanged does not fire
        // again.
        zoomController?.setViewSize(width, height)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Both detectors must see every event; evaluating them inside one short-circuited || would
        // starve the second.
        val scaled = scaleDetector.onTouchEvent(event)
        val gestured = gestureDetector.onTouchEvent(event)
        // Touches are also kept while two fingers are down or the picture is zoomed in.
        return scaled || gestured || event.pointerCount > 1 || (zoomController?.scale ?: 1f) > 1f
    }
}
