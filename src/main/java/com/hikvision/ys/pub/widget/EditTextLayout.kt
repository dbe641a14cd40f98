/*
 * Wraps an inflated EditText with two optional buttons. onFinishInflate finds the first EditText
 * child, stretches it across the row, hooks its text changes to updateClearButton and then appends
 * the clear and eye buttons. The setters therefore act on the field only once inflation has
 * finished. The clear button's visibility depends on clearEnable and on the current text together,
 * while the eye's selected state records whether the password is shown.
 */
package com.hikvision.ys.pub.widget

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import com.hikvision.hikconnect.R

/**
 * A row around the text field it holds (its first EditText child): a clear button while the field
 * has text (setClearEnable) and an eye button that shows or hides a password (setEyeEnable). The
 * buttons are added after the field.
 */
class EditTextLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var editText: EditText? = null
    /**
     * Both buttons start gone and can appear only once setClearEnable or setEyeEnable turns them
     * on.
     */
    private val clearButton = newButton(R.drawable.coreframe_clear_mark)
    private val eyeButton = newButton(R.drawable.account_eye_toggle)
    private var clearEnable = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Emptying the field fires afterTextChanged, which hides the clear button again.
        clearButton.setOnClickListener { editText?.setText("") }
        eyeButton.setOnClickListener { showPassword(!eyeButton.isSelected) }
    }

    private fun newButton(drawable: Int): ImageButton = ImageButton(context).apply {
        setImageResource(drawable)
        setBackgroundColor(0)
        visibility = View.GONE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only the first EditText child counts. With none, the buttons are still added but act on
        // nothing.
        editText = (0 until childCount).map { getChildAt(it) }.firstOrNull { it is EditText } as EditText?
        editText?.let {
            (it.layoutParams as LayoutParams).apply { width = 0; weight = 1f }
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) = updateClearButton()
            })
        }
        addView(clearButton)
        // Added after the field, so they sit at the end of the horizontal row.
        addView(eyeButton)
    }

    fun setTextWatcher(watcher: TextWatcher) {
        editText?.addTextChangedListener(watcher)
    }

    fun setClearEnable(enable: Boolean) {
        clearEnable = enable
        updateClearButton()
    }

    fun setEyeEnable(enable: Boolean) {
        eyeButton.visibility = if (enable) View.VISIBLE else View.GONE
        // Turning the eye on always starts with the password hidden; turning it off masks the text
        // again only if it was showing.
        if (enable || eyeButton.isSelected) showPassword(false)
    }

    private fun updateClearButton() {
        // Visible only while clearing is enabled and the field holds text; with no field the text
        // counts as empty, so the button stays hidden.
        clearButton.visibility = if (clearEnable && !editText?.text.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /** The eye is selected while the password shows as plain text. */
    private fun showPassword(show: Boolean) {
        eyeButton.isSelected = show
        editText?.let {
            // The input type is set whole, as the text class plus one password variation.
            it.inputType = InputType.TYPE_CLASS_TEXT or
                if (show) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_TEXT_VARIATION_PASSWORD
            // Puts the cursor back at the end of the text after the type change.
            it.setSelection(it.text.length)
        }
    }
}
