package unnamed

import android.graphics.RectF

/**
 * What a zoom movement reads of its zoom layout: the view's size, the content's rectangle and the
 * part of the zoomed content that is visible (its position is the pan).
 */
class ZoomState {
    var viewWidth = 0f
    var viewHeight = 0f
    val contentRect = RectF()
    val visibleRect = RectF()
}
