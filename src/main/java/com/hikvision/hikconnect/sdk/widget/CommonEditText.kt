package com.hikvision.hikconnect.sdk.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** A text field that can mark its input as wrong: the text turns red until it is edited. */
class CommonEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle) :
    AppCompatEditText(context, attrs, defStyleAttr) {

    private val normalColors = textColors
    private var showingError = false

    fun showInputError() {
        showingError = true
        setTextColor(Color.RED)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        if (showingError) {
            showingError = false
            setTextColor(normalColors)
        }
    }
}
