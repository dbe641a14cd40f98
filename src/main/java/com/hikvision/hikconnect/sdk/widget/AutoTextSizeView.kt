/*
 * Shrinks one line of text to the view's inner width, a pixel at a time from the starting size.
 * fitText runs after every layout and, once the view has a width, after each text change.
 */
package com.hikvision.hikconnect.sdk.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/**
 * A one-line text that shrinks its text size, down to half the size it was given, until the text
 * fits its width.
 */
open class AutoTextSizeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Read once, so sizes that fitText sets never become the new starting point.
     */
    private val maxTextSize = textSize

    init {
        maxLines = 1
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        fitText()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        if (width > 0) fitText()
    }

    private fun fitText() {
        val available = width - paddingLeft - paddingRight
        if (available <= 0) return
        val content = text?.toString() ?: return
        val current = textSize
        var size = maxTextSize
        paint.textSize = size
        // From 20 px it tries 19, 18 and so on, stopping at the first size that fits, or at 10
        // however wide the text still is.
        while (size > maxTextSize / 2 && paint.measureText(content) > available) {
            size -= 1f
            paint.textSize = size
        }
        paint.textSize = current
        if (size != current) setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }
}
