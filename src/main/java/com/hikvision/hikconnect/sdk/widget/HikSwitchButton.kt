/*
 * Draws a rounded track, accent when on and divider colour when off, with a light knob at the
 * right or left end. Every setter, from toggle and the Java-style names to the static helpers,
 * ends in setChecked(checked, animate), which redraws only when the state really changes.
 */
package com.hikvision.hikconnect.sdk.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.core.content.ContextCompat
import com.hikvision.hikconnect.R

/**
 * An on/off switch that only shows its state: a tap goes to the click listener, which sets the
 * new state once it has taken effect.
 */
class HikSwitchButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr), Checkable {

    /**
     * The only state; a tap leaves it as it is, since no click handling here touches it.
     */
    private var checked = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    init {
        isClickable = true
    }

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        setChecked(checked, false)
    }

    /** Shows the state; animate is accepted for the callers that ask for it. */
    fun setChecked(checked: Boolean, animate: Boolean) {
        // Setting the state already shown does nothing, so repeated calls cause no redraw.
        if (this.checked != checked) {
            this.checked = checked
            invalidate()
        }
    }

    fun setSwitchChecked(checked: Boolean) = setChecked(checked, false)

    fun setSwitchChecked(checked: Boolean, animate: Boolean) = setChecked(checked, animate)

    override fun toggle() = setChecked(!checked)

    /**
     * 48 by 28 dp unless the parent's spec imposes another size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        setMeasuredDimension(resolveSize((48 * density).toInt(), widthMeasureSpec),
            resolveSize((28 * density).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        val radius = h / 2
        paint.color = ContextCompat.getColor(context, if (checked) R.color.coreframe_accent else R.color.coreframe_divider)
        rect.set(0f, 0f, w, h)
        canvas.drawRoundRect(rect, radius, radius, paint)
        paint.color = ContextCompat.getColor(context, R.color.coreframe_text_light)
        // The knob centre is one radius in from the chosen end and its radius is 2 dp under half
        // the height, leaving a rim; at 28 dp high the knob radius is 12 dp.
        canvas.drawCircle(if (checked) w - radius else radius, radius, radius - 2 * resources.displayMetrics.density, paint)
    }

    /**
     * Java-facing helpers that ignore a null button.
     */
    companion object {
        @JvmStatic
        fun setChecked(button: HikSwitchButton?, checked: Boolean) {
            button?.setChecked(checked, false)
        }

        @JvmStatic
        fun setCheckedState(button: HikSwitchButton?, checked: Boolean) {
            button?.setChecked(checked, false)
        }
    }
}
