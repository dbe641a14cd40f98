/*
 * Draws a strip in the paint's color along the bottom edge of each child the list is currently
 * showing, spanning the list's width inside its left and right padding; the strip's thickness is
 * worked out once, when the decoration is built.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

/** A thin divider line under each row of the area list. */
class AreaItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = Color.parseColor("#e5e5e5") }
    /**
     * Half a density-independent pixel, but never thinner than one screen pixel: density 3 gives
     * 1.5, while density 1.5 gives 0.75, which is raised to 1.
     */
    private val height = Math.max(1f, context.resources.displayMetrics.density / 2)

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            canvas.drawRect(parent.paddingLeft.toFloat(), child.bottom.toFloat(), (parent.width - parent.paddingRight).toFloat(), child.bottom + height, paint)
        }
    }
}
