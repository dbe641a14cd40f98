package hik.pm.widget.zoomlayout.internal.movement

import android.annotation.SuppressLint
import android.view.Gravity
import hik.pm.widget.zoomlayout.ScaledPoint
import unnamed.GravityUtils
import unnamed.ZoomMovement
import unnamed.ZoomState

/**
 * Handle the panning inside a view.
 *
 * It manages all the available computation to handle the translation of the view changing the matrix translation
 * on its content.
 */
class PanManager internal constructor(state: () -> ZoomState) :
    ZoomMovement(state) {

    companion object {

         @SuppressLint("RtlHardcoded")
         fun gravityOffset(gravity: Int, maxOffset:Float, isHorizontal:Boolean): Float {
             // Only the bits for the requested axis count, so one value can hold gravity for both
             // axes.
             val axis = if(isHorizontal) gravity and Gravity.HORIZONTAL_GRAVITY_MASK else gravity and Gravity.VERTICAL_GRAVITY_MASK
             // Example: maxOffset 200 gives 100 when centered, 0 at left or top and 200 at right
             // or bottom; any other value, including no gravity on this axis, gives 0.
             return when(axis) {
                 Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL -> maxOffset * 0.5f
                 Gravity.LEFT, Gravity.TOP -> 0f
                 Gravity.RIGHT, Gravity.BOTTOM -> maxOffset
                 else -> 0f
             }
         }
    }

    /**
     * Status when asking the pan offset and position of a dimension axis
     */
    class Status internal constructor() {
        /**
         * The minimum position of the axis
         */
        var min: Int = 0

        /**
         * The maximum position of the axis
         */
        var max: Int = 0

        /**
         * The position start of the view
         */
        var start: Int = 0

        /**
         * Defines if the axis is scrollable or not.
         */
        var scrollable: Boolean = false
    }

    // Can we pan horizontally?
    var isHorizontalPanEnabled = true
    // Can we pan vertically?
    var isVerticalPanEnabled = true
    // Can we over pan on horizontal axis?
    var isHorizontalOverPanEnabled = true
    // Can we over pan on vertical axis?
    var isVerticalOverPanEnabled = true
    // Gravity to use for the pan.
    var gravity = Gravity.TOP or Gravity.LEFT

    // Holder for the returned point. Avoid allocation
    private val scaledOffset = ScaledPoint()

    // Whether we can pan (or over pan) in any direction.
    val isPanEnabled get() = isHorizontalPanEnabled || isVerticalPanEnabled
    val isOverPanEnabled get() = isHorizontalOverPanEnabled || isVerticalOverPanEnabled

    /**
     * Fill a [Status] object for the given axis.
     * @param horizontal true for horizontal, false for vertical
     * @param status the object to hold the result of the axis. Never null
     */
    fun fillStatus(horizontal: Boolean, status: Status) {
        // Positions and sizes are truncated to whole pixels.
        val start = (if (horizontal) state().visibleRect.left else state().visibleRect.top).toInt()
        val width = (if (horizontal) state().viewWidth else state().viewHeight).toInt()
        val zoomedW = (if (horizontal) state().visibleRect.width() else state().visibleRect.height()).toInt()
        val offset = computeOffset(horizontal, false).toInt()

        val gravityOrAlignment = if (horizontal) {
            GravityUtils.getHorizontal(gravity, 0)
        } else {
            GravityUtils.getVertical(gravity, 0)
        }

        // Content larger than the view can be moved over its whole extra size.
        when {
            // Example: content 1500 wide in a 1000 view gives min -500 and max 0.
            zoomedW > width -> {
                status.min = -(zoomedW - width)
                status.max = 0
            }
            // Content that fits with no gravity on this axis may sit anywhere between the start and the free space.
            gravityOrAlignment == 0 -> {
                status.min = 0
                status.max = width - zoomedW
            }
            else -> {
                // Otherwise min and max collapse to where the content lands after the offset
                // correction.
                status.max = start + offset
                status.min = status.max
            }
        }

        status.start = start
        // Scrollable only while the content lies outside its exact pan limits (in the over-pan margin or beyond).
        status.scrollable = offset != 0
    }


    /**
     * Compute the scaled pan offset to scroll to be in pan limits on both axis.
     * @return the new scaled offset
     */
    fun computeScaledPan(): ScaledPoint {
        // One point is reused, so callers must copy the result before the next call.
        scaledOffset.setCoordinates(
            computeOffset(true, true),
            computeOffset(false, true)
        )
        return scaledOffset
    }

    /**
     * Compute the amount on a single axis to reach pan limits.
     * @param horizontal true for horizontal, false for vertical
     * @param includeMargins true if margins should be included in the
     * calculation.
     *
     * @return the amount of shift to do on the given axis to be at pan limits
     */
    @SuppressLint("RtlHardcoded")
    fun computeOffset(horizontal: Boolean, includeMargins: Boolean): Float {

        val positionInParent = if (horizontal) state().visibleRect.left else state().visibleRect.top
        val parentSize = if (horizontal) state().viewWidth else state().viewHeight
        val childSize = if (horizontal) state().visibleRect.width() else state().visibleRect.height()
        val isPanEnabled = if (horizontal) isHorizontalPanEnabled else isVerticalPanEnabled
        val isOverPanEnabled = if (horizontal) isHorizontalOverPanEnabled else isVerticalOverPanEnabled

        // Margins let the content be moved beyond its pan limits.
        val margin = when {
            // An axis with pan or over-pan disabled gets no margin, keeping it at its exact limits.
            !isPanEnabled || !isOverPanEnabled || !includeMargins -> 0f
            horizontal -> getHorizontalMargin()
            else -> getVerticalMargin()
        }

        val gravity = if (horizontal) {
            GravityUtils.getHorizontal(this.gravity, 0)
        } else {
            GravityUtils.getVertical(this.gravity, 0)
        }

        // Limits depend on whether the content fits in the parent.
        var max: Float
        val min: Float
        when {
            childSize <= parentSize -> {
                // Here's the magic for gravity to work
                max = parentSize - childSize
                // With gravity both limits collapse to one point, e.g. parent 1000, child 600 and
                // centered gives 200; without it the content may sit anywhere in the free space.
                if (gravity != 0) {
                    min = gravityOffset(gravity, max, horizontal)
                    max = min
                } else {
                    min = 0f
                }
            }
            else -> {
                // Image is too big => its width is larger than the view's width
                min = parentSize - childSize
                // Example: child 1500 in parent 1000 gives limits -500 to 0.
                max = 0f
            }
        }
        // The range is never empty while margin is not negative, since min never exceeds max.
        // Example: position 100 with limits -500 to 0 and no margin returns -100.
        val startCoord = positionInParent.coerceIn(min - margin, max + margin)
        return startCoord - positionInParent
    }

    /**
     * Compute the horizontal margin: half of the larger of
     * the content width and the view width.
     */
    fun getHorizontalMargin(): Float {
        val imageWidth = state().contentRect.width()
        val parentWidth = state().viewWidth
        // Example: content 800 wide in a 1000 view gives a margin of 500.
        return if (imageWidth > parentWidth) imageWidth / 2f else parentWidth / 2f
    }

    /**
     * Compute the vertical margin: half of the larger of
     * the content height and the view height.
     */
    fun getVerticalMargin(): Float {
        val imageHeight = state().contentRect.height()
        val parentHeight = state().viewHeight
        return if (imageHeight > parentHeight) imageHeight / 2f else parentHeight / 2f
    }
}
