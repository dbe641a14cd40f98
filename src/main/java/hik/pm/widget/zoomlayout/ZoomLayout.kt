package hik.pm.widget.zoomlayout

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout

/**
 * A layout whose single child can be pinched to zoom (between the minimum and maximum zoom) and
 * dragged while zoomed in. Zoom 1 is the child as laid out.
 */
class ZoomLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var minZoom = 1f
    private var maxZoom = 2.5f

    /** The current zoom. */
    var zoom = 1f
        private set

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomTo(zoom * detector.scaleFactor, false)
            return true
        }
    })

    private val panDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            val child = getChildAt(0) ?: return false
            if (zoom <= 1f) {
                return false
            }
            // the child may move until its zoomed edges reach this layout's edges
            val maxX = (child.width * zoom - width).coerceAtLeast(0f) / 2
            val maxY = (child.height * zoom - height).coerceAtLeast(0f) / 2
            child.translationX = (child.translationX - distanceX).coerceIn(-maxX, maxX)
            child.translationY = (child.translationY - distanceY).coerceIn(-maxY, maxY)
            return true
        }
    })

    /** The smallest zoom; type 0 counts it from the child as laid out. */
    fun setMinZoom(minZoom: Float, type: Int) {
        this.minZoom = minZoom
        zoomTo(zoom, false)
    }

    /** The largest zoom; type 0 counts it from the child as laid out. */
    fun setMaxZoom(maxZoom: Float, type: Int) {
        this.maxZoom = maxZoom
        zoomTo(zoom, false)
    }

    /** Zooms the child, kept between the minimum and maximum zoom, around its centre. */
    fun zoomTo(zoom: Float, animate: Boolean) {
        this.zoom = zoom.coerceIn(minZoom, maxZoom)
        val child = getChildAt(0) ?: return
        child.scaleX = this.zoom
        child.scaleY = this.zoom
        if (this.zoom <= 1f) {
            child.translationX = 0f
            child.translationY = 0f
        } else {
            val maxX = (child.width * this.zoom - width).coerceAtLeast(0f) / 2
            val maxY = (child.height * this.zoom - height).coerceAtLeast(0f) / 2
            child.translationX = child.translationX.coerceIn(-maxX, maxX)
            child.translationY = child.translationY.coerceIn(-maxY, maxY)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return ev.pointerCount > 1 || zoom > 1f
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        panDetector.onTouchEvent(event)
        return true
    }
}
