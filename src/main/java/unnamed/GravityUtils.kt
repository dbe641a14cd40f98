package unnamed

import android.view.Gravity

/** Splits a gravity into its horizontal and vertical parts. */
object GravityUtils {

    @JvmStatic
    @JvmOverloads
    fun getHorizontal(gravity: Int, defaultGravity: Int = Gravity.LEFT): Int {
        val horizontal = gravity and Gravity.HORIZONTAL_GRAVITY_MASK
        return if (horizontal == 0) defaultGravity else horizontal
    }

    @JvmStatic
    @JvmOverloads
    fun getVertical(gravity: Int, defaultGravity: Int = Gravity.TOP): Int {
        val vertical = gravity and Gravity.VERTICAL_GRAVITY_MASK
        return if (vertical == 0) defaultGravity else vertical
    }

    /** Whether the (horizontal or vertical) gravity puts the content at the end: right or bottom. */
    @JvmStatic
    fun isEnd(gravity: Int): Boolean = gravity == Gravity.RIGHT || gravity == Gravity.BOTTOM
}
