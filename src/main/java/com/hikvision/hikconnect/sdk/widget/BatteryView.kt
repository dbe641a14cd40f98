/*
 * Draws an outlined body, a cap on the right a tenth of the view's width, and a fill whose width
 * is the charge share of the body's inside; setting the level clamps it and redraws.
 */
package com.hikvision.hikconnect.sdk.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A battery mark filled to the charge level, in percent; red at 20 and below. */
class BatteryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /** The charge level, 0 to 100. */
    var precent: Int = 0
        set(value) {
            // So 150 draws a full bar and -5 an empty red one.
            field = value.coerceIn(0, 100)
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        setMeasuredDimension(resolveSize((24 * density).toInt(), widthMeasureSpec),
            resolveSize((12 * density).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val stroke = resources.displayMetrics.density
        val capWidth = width / 10f
        val bodyRight = width - capWidth
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = stroke
        paint.color = Color.GRAY
        rect.set(stroke, stroke, bodyRight - stroke, height - stroke)
        canvas.drawRect(rect, paint)
        paint.style = Paint.Style.FILL
        canvas.drawRect(bodyRight, height / 3f, width.toFloat(), height * 2 / 3f, paint)
        paint.color = if (precent <= 20) Color.RED else Color.rgb(0x2D, 0xB8, 0x4D)
        // The fill sits two strokes inside the body edges; at density 2 and width 96 the body ends
        // at 86.4, and a level of 50 fills from 4 to 4 + 78.4 * 0.5 = 43.2.
        rect.set(2 * stroke, 2 * stroke, 2 * stroke + (bodyRight - 4 * stroke) * precent / 100f, height - 2 * stroke)
        canvas.drawRect(rect, paint)
    }
}
