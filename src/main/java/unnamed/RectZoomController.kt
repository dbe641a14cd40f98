/*
 * Zooms and pans by keeping two rectangles: contentRect, the view bounds from setViewSize, and
 * viewportRect, where the scaled picture sits. Zoom and pan move viewportRect, clampRect keeps it
 * covering contentRect so no gap opens at an edge, and both then go to the host through
 * applyRects. Reset puts the viewport back over the content and passes two nulls. setViewSize must
 * run with a nonzero size first, since the focus point is found by dividing by the viewport size.
 */
package unnamed

import android.graphics.RectF

class RectZoomController(host: PlaybackHost) :
        ZoomController(host) {

    private val contentRect = RectF()
    private val viewportRect = RectF()

    override fun setViewSize(w: Int, h: Int) {
        super.setViewSize(w, h)
        // The indexed set calls RectF.set(left, top, right, bottom), giving a rectangle from the
        // origin to w by h.
        contentRect[0f, 0f, w.toFloat()] = h.toFloat()
        viewportRect.set(contentRect)
    }


    /**
     * zoom is an absolute scale against contentRect, not a step; with a 100 by 100 view, viewport
     * equal to it, zoom 2 at x 50: fraction 0.5, width 200, newLeft 0 − 0.5 × 100 = −50, so the
     * viewport spans −50 to 150 and the point stays put.
     */
    override fun zoomInternal(zoom: Float, x: Float, y: Float) {
        val newWidth = contentRect.width() * zoom
        val newHeight = contentRect.height() * zoom
        val scaleCenterX = (x - viewportRect.left) / viewportRect.width()
        val scaleCenterY = (y - viewportRect.top) / viewportRect.height()
        val newLeft = viewportRect.left - scaleCenterX * (newWidth - viewportRect.width())
        val newTop = viewportRect.top - scaleCenterY * (newHeight - viewportRect.height())
        viewportRect[newLeft, newTop, newLeft + newWidth] = newTop + newHeight
        clampRect(contentRect, viewportRect)
        host.applyRects(contentRect, viewportRect)
    }

    override fun translateInternal(dx: Float, dy: Float) {
        viewportRect[viewportRect.left + dx, viewportRect.top + dy, viewportRect.right + dx] = viewportRect.bottom + dy
        clampRect(contentRect, viewportRect)
        host.applyRects(contentRect, viewportRect)
    }

    override fun resetInternal() {
        viewportRect.set(contentRect)
        host.applyRects(null, null)

    }

    /**
     * Keeps the width but makes left at most content left and right at least content right: with
     * content 0 to 100 and a 200 wide viewport, left 10 becomes 0 to 200 and left −150 becomes
     * −100 to 100.
     */
    private fun clampRect(contentRect: RectF, viewportRect: RectF) {
        var left = contentRect.left
        var top = contentRect.top
        var right = contentRect.right
        var bottom = contentRect.bottom
        val viewportLeft = viewportRect.left
        val viewportTop = viewportRect.top
        val width = viewportRect.width()
        val height = viewportRect.height()

        if (!(viewportLeft > left)) {
            left = viewportLeft
        }
        right = left + width
        if (!(viewportTop > top)) {
            top = viewportTop
        }
        bottom = top + height

        if (right < contentRect.right) {
            left = contentRect.right - width
            right = contentRect.right
        }
        if (bottom < contentRect.bottom) {
            top = contentRect.bottom - height
            bottom = contentRect.bottom
        }
        viewportRect.set(left, top, right, bottom)
    }

}
