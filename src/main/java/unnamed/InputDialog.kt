/*
 * Shows a single-line text input dialog from the common_editview_dialog layout, and asks for focus
 * and the soft keyboard as soon as it is built. A text watcher keeps the positive button disabled
 * while the field is empty. Tapping that button runs the optional InputValidator; on success it
 * passes the text to the ResultListener and dismisses. The companion setters fill in the title,
 * message and button labels on a dialog that already exists, and setPositiveButton is the only one
 * that attaches the listener.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.hikvision.hikconnect.sdk.widget.ClearEditText
import com.hikvision.hikconnect.R

/**
 * The public constructor fixes the theme to CommonEditDialog, and the two-argument constructor
 * stays private.
 */
class InputDialog private constructor(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    constructor(context: Context) : this(context, R.style.CommonEditDialog)

    /**
     * 输入结果监听器

     */
    private var resultListener: ResultListener? = null

    /**
     * Optional; when it is null, every input that reaches the click handler counts as valid.
     */
    var validator: InputValidator? = null

    init {
        val view = LayoutInflater.from(this.context).inflate(
                R.layout.common_editview_dialog, null)
        setContentView(view)

        val editText = findViewById(R.id.dialog_input) as EditText
        // The email-address variation is set on dialog_input, the same view that the click handler
        // later reads as a ClearEditText.
        editText.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        //设置软键盘显示
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val editTextContent = findViewById(R.id.dialog_input) as EditText
        // Focus is taken before showSoftInput, because the input method manager shows the keyboard
        // for the focused view.
        editTextContent.requestFocus()// 获取焦点
        inputMethodManager.showSoftInput(editTextContent, InputMethodManager.SHOW_IMPLICIT)

        val positiveButton = findViewById(R.id.btn_positive) as Button
        // The button starts disabled because the field starts empty; the text watcher below
        // enables it.
        positiveButton.isEnabled = false

        val negativeButton = findViewById(R.id.btn_negative) as Button
        negativeButton.setOnClickListener { dismiss() }

        (findViewById(R.id.btn_positive) as Button).setOnClickListener {
            val input = (findViewById(R.id.dialog_input) as ClearEditText).text.toString()
            // On failure the field is marked invalid, its text is reassigned to itself with the
            // cursor moved to the end, and the validator's onInvalidInput is called, while the
            // dialog stays open.
            if (validate(this, input)) {
                if (resultListener != null) {
                    resultListener!!.onResult(input)
                }
                dismiss()
            } else {
                (findViewById(R.id.dialog_input) as ClearEditText).markInvalid()
                (findViewById(R.id.dialog_input) as ClearEditText).text = (findViewById(R.id.dialog_input) as ClearEditText).text
                (findViewById(R.id.dialog_input) as ClearEditText).setSelection((findViewById(R.id.dialog_input) as ClearEditText).text!!.length)

                if (validator != null)
                    validator!!.onInvalidInput()
            }
        }

        (findViewById(R.id.dialog_input) as ClearEditText).addTextChangedListener(object : TextWatcher {
            // Any non-empty text enables the button: typing "a" enables it, and clearing back to
            // "" disables it again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                (findViewById(R.id.btn_positive) as Button).isEnabled = !s.isNullOrEmpty()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    /**
     * Falls back to true when no validator is set, so the only thing that blocks confirming is an
     * empty field, through the disabled button.
     */
    private fun validate(dialog: InputDialog, input: String): Boolean {
        return if (dialog.validator != null) dialog.validator!!.isValid(input) else true
    }

    /**
     * 校验器。用以设置特定字符串是否可点击确定按钮

     */
    interface InputValidator {
        fun isValid(input: String): Boolean
        fun onInvalidInput()
    }

    /**
     * 输入结果监听器

     */
    interface ResultListener {
        fun onResult(input: String)
    }


    /**
     * 输入弹窗构造器

     */
    class Builder(val context: Context) {
        var title: String? = null
        var message: String? = null
        var positiveText: String? = null
        var negativeText: String? = null
        var resultListener: ResultListener? = null
        var validator: InputValidator? = null
    }

    companion object {

        fun setTitle(dialog: InputDialog, title: String?) {
            (dialog.findViewById(R.id.dialog_title) as TextView).text = title
        }

        fun setMessage(dialog: InputDialog, message: String?) {
            (dialog.findViewById(R.id.dialog_message) as TextView).text = message
        }

        fun setPositiveButton(dialog: InputDialog, text: String?, resultListener: ResultListener?) {
            (dialog.findViewById(R.id.btn_positive) as Button).text = text
            // The listener is stored rather than wired as a click listener; the positive click
            // handler reads it only after validation passes.
            dialog.resultListener = resultListener
        }

        fun setNegativeButton(dialog: InputDialog, text: String?) {
            (dialog.findViewById(R.id.btn_negative) as Button).text = text
        }
    }
}
