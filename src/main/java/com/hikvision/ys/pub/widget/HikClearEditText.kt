/*
 * Adds a clear icon to an AppCompatEditText as its end compound drawable. A text watcher adds or
 * removes the icon on every change. onTouchEvent treats a finger lifted inside the end padding
 * strip as a tap on the icon while the icon is showing, and empties the field.
 */
package com.hikvision.ys.pub.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/**
 * A text field with a clear button at its end, shown while it holds text; tapping it empties the
 * field.
 */
class HikClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val clearIcon: Drawable? =
        ContextCompat.getDrawable(context, com.hikvision.hikconnect.R.drawable.devicesetting_clear)?.apply {
            // setCompoundDrawablesRelative draws with the drawable's own bounds, so they are set
            // here to its natural size.
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                showClearIcon(!s.isNullOrEmpty())
            }
        })
        // Covers text set before the watcher existed, such as text given in XML.
        showClearIcon(!text.isNullOrEmpty())
    }

    private fun showClearIcon(show: Boolean) {
        // The start, top and bottom drawables are kept; only the end slot is swapped.
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelative(drawables[0], drawables[1], if (show) clearIcon else null, drawables[3])
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val icon = compoundDrawablesRelative[2]
        // The hit area runs from the start of the end padding to the right edge, so it includes
        // the padding around the icon.
        if (icon != null && event.action == MotionEvent.ACTION_UP
            && event.x >= width - totalPaddingEnd && event.x <= width) {
            // Clearing fires the watcher, which removes the icon.
            text?.clear()
            return true
        }
        return super.onTouchEvent(event)
    }
}
