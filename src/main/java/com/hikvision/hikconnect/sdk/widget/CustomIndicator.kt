/*
 * Draws count dots of radius 3 dp, 8 dp apart and centred, the one at position in the accent
 * colour and the rest in the divider colour. A new count asks for layout because the width depends
 * on it; a new position only redraws.
 */
package com.hikvision.hikconnect.sdk.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.hikvision.hikconnect.R

/** A row of dots, one a page, with the dot of the current page filled in the accent colour. */
class CustomIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /** The number of pages (dots). */
    var count = 0
        /**
         * Named setPageCount on the JVM so it does not clash with the setCount method below, which
         * sets this property.
         */
        @JvmName("setPageCount") set(value) {
            field = value
            requestLayout()
            invalidate()
        }
    private var position = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val radius = 3 * resources.displayMetrics.density
    private val gap = 8 * resources.displayMetrics.density

    fun setCount(count: Int) {
        this.count = count
    }

    fun setPosition(position: Int) {
        this.position = position
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // At density 2, 4 dots give 4 * 12 + 3 * 16 = 96 px; with no dots the gap count is clamped
        // to 0, so the width is 0.
        val w = (count * 2 * radius + (count - 1).coerceAtLeast(0) * gap).toInt()
        setMeasuredDimension(resolveSize(w + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize((2 * radius).toInt() + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val total = count * 2 * radius + (count - 1).coerceAtLeast(0) * gap
        var x = (width - total) / 2 + radius
        val y = height / 2f
        for (i in 0 until count) {
            paint.color = ContextCompat.getColor(context, if (i == position) R.color.coreframe_accent else R.color.coreframe_divider)
            canvas.drawCircle(x, y, radius, paint)
            x += 2 * radius + gap
        }
    }
}
