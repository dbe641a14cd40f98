/*
 * Draws the bar as usual, then writes the whole-number percent of progress over max at its centre.
 */
package com.hikvision.hikconnect.sdk.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.hikvision.hikconnect.R

/** A horizontal progress bar that writes its progress in percent in its middle. */
class ProgressBarHaveText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 12 * resources.displayMetrics.scaledDensity
        color = ContextCompat.getColor(context, R.color.coreframe_text_light)
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Integer division rounds down: 2 of 3 shows 66%; a max of 0 shows 0%.
        val percent = if (max > 0) progress * 100 / max else 0
        // Ascent is negative, so subtracting half of ascent plus descent centres the glyphs on the
        // middle line.
        val y = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText("$percent%", width / 2f, y, textPaint)
    }
}
