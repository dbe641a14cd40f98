/*
 * Shows the clear mark in the end compound slot only while there is text, refreshing it after each
 * edit, and takes an up touch past the right padding edge as a tap on it. The same watcher undoes
 * markInvalid's red on the next edit, the clear tap's included.
 */
package com.hikvision.hikconnect.sdk.widget

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.hikvision.hikconnect.R

/**
 * A text field with a clear mark at its end while it holds text; a tap on the mark empties it.
 * markInvalid() turns the text red until it is edited.
 */
class ClearEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle) :
    AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Bounds are set here since setCompoundDrawablesRelative draws drawables at the bounds they
     * already have.
     */
    private val clearMark = ContextCompat.getDrawable(context, R.drawable.coreframe_clear_mark)!!.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }
    private val normalColors = textColors
    private var invalid = false

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (invalid) {
                    invalid = false
                    setTextColor(normalColors)
                }
                updateClearMark()
            }
        })
        updateClearMark()
    }

    fun markInvalid() {
        invalid = true
        setTextColor(Color.RED)
    }

    private fun updateClearMark() {
        val d = compoundDrawablesRelative
        // Only the end slot changes; the start, top and bottom drawables are passed back as they
        // are.
        setCompoundDrawablesRelative(d[0], d[1], if (text.isNullOrEmpty()) null else clearMark, d[3])
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && !text.isNullOrEmpty() &&
            event.x >= width - totalPaddingRight) {
            // Empties the field, which fires the watcher and so hides the mark.
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
