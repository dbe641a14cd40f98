/*
 * Implements zoom and pan with two rectangles: contentRect spans the whole view, and displayRect
 * is where the scaled content sits. Each scale or pan moves displayRect, clamps it so that it
 * keeps covering contentRect, and passes both rects to the owner's updateRect. A reset restores
 * displayRect and sends null rects.
 */
package unnamed

import android.graphics.RectF

open class RectZoomController2(context: PlayContext) : AbstractZoomController(context) {

    private val contentRect = RectF()
    private val displayRect = RectF()

    final override fun setViewSize(width: Int, height: Int) {
        super.setViewSize(width, height)
        contentRect.set(0f, 0f, width.toFloat(), height.toFloat())
        displayRect.set(contentRect)
    }

    /**
     * The scale is absolute against contentRect, and the focus point keeps its relative place.
     * Example: a 1000x500 view, unzoomed, scale 2 centred at (500, 250) gives hScale and vScale of
     * 0.5, so displayRect becomes (-500, -250, 1500, 750).
     */
    final override fun scaleContent(scale: Float, centerX: Float, centerY: Float) {
        val scaleWidth = contentRect.width() * scale
        val scaleHeight = contentRect.height() * scale
        val hScale = (centerX - displayRect.left) / displayRect.width()
        val vScale = (centerY - displayRect.top) / displayRect.height()
        val left = displayRect.left - hScale * (scaleWidth - displayRect.width())
        val top = displayRect.top - vScale * (scaleHeight - displayRect.height())
        displayRect.set(left, top, left + scaleWidth, top + scaleHeight)
        clampRect(contentRect, displayRect)
        owner?.updateRect(contentRect, displayRect)
    }

    final override fun translateContent(dx: Float, dy: Float) {
        displayRect.set(
                displayRect.left + dx, displayRect.top + dy,
                displayRect.right + dx, displayRect.bottom + dy
        )
        clampRect(contentRect, displayRect)
        owner?.updateRect(contentRect, displayRect)
    }

    final override fun resetRects() {
        displayRect.set(contentRect)
        owner?.updateRect(null, null)
    }

    // Keeps the display rect covering the whole content rect while preserving its size.
    private fun clampRect(contentRect: RectF, displayRect: RectF) {
        var left = contentRect.left
        var top = contentRect.top
        var right = contentRect.right
        var bottom = contentRect.bottom
        val displayLeft = displayRect.left
        val displayTop = displayRect.top
        val displayWidth = displayRect.width()
        val displayHeight = displayRect.height()
        // Example: panning the rect above by dx = 600 puts its left at 100; left stays 0 and right
        // becomes 2000, so the content's left edge snaps back into place.
        if (!(displayLeft > left)) left = displayLeft
        val newRight = left + displayWidth
        if (!(displayTop > top)) top = displayTop
        val newBottom = top + displayHeight
        if (newRight < right) left = right - displayWidth else right = newRight
        if (newBottom < bottom) top = bottom - displayHeight else bottom = newBottom
        displayRect.set(left, top, right, bottom)
    }
}
