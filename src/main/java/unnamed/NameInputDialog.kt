package unnamed

import android.content.Context
import android.text.InputFilter
import android.widget.EditText
import com.hikvision.hikconnect.R

/**
 * Asks for a name (or a keypad password) in one text field. Confirm closes the dialog and hands
 * the text to the callback, which reopens the dialog with show() when it rejects the text; cancel
 * closes it.
 */
class NameInputDialog(private val context: Context, private val callback: PwdInputCallback) {

    /**
     * Receives the confirmed text. Its callers override the one method they name; each default
     * hands the text on to the next, so whichever is overridden is called.
     */
    interface PwdInputCallback {
        fun onPwdInput(pwd: String?) = onInput(pwd)
        fun onInput(text: String?) = onConfirm(text)
        fun onConfirm(name: String?) = onClickOk(name ?: "")
        fun onClickOk(input: String) {}
        fun onClickCancel() {}
    }

    interface OnNameInputListener : PwdInputCallback {
        fun onNameInput(name: String?)
        override fun onPwdInput(pwd: String?) = onNameInput(pwd)
    }

    private var title: CharSequence? = null
    private var hint: CharSequence? = null
    private var maxLength: Int? = null
    private var negativeText: CharSequence = context.getText(R.string.coreframe_cancel)
    private var positiveText: CharSequence = context.getText(R.string.coreframe_ok)
    private var dialog: AppAlertDialog? = null
    private var input: EditText? = null

    /** A line shown above the field. */
    var message: String? = null

    /** Filters of the field; maxLength, when set, adds its length limit. */
    var inputFilters: Array<InputFilter> = emptyArray()

    /** This dialog, under the name some callers use for its settings. */
    val builder: NameInputDialog get() = this

    fun setTitle(resId: Int) = apply { title = context.getText(resId) }

    fun setMessage(resId: Int) = apply { message = context.getString(resId) }

    fun setHint(resId: Int) = apply { hint = context.getText(resId) }

    /** The longest text the field takes; null leaves it open. */
    fun setMaxLength(max: Int?) = apply { maxLength = max }

    fun setNegativeText(resId: Int) = apply { negativeText = context.getText(resId) }

    fun setPositiveText(resId: Int) = apply { positiveText = context.getText(resId) }

    fun setCancelText(resId: Int) = setNegativeText(resId)

    fun setConfirmText(resId: Int) = setPositiveText(resId)

    fun setNegativeButton(resId: Int) = setNegativeText(resId)

    fun setPositiveButton(resId: Int) = setPositiveText(resId)

    fun create() = this

    fun build() = this

    fun show() = show(null)

    fun showWithText(text: String?) = show(text)

    /** Opens the dialog with the given text in the field. */
    fun show(text: String?): NameInputDialog {
        dialog?.dismiss()
        val field = EditText(context)
        field.hint = hint
        field.filters = maxLength?.let { inputFilters + InputFilter.LengthFilter(it) } ?: inputFilters
        field.setSingleLine()
        input = field
        setText(text)
        dialog = AppAlertDialog.Builder(context).apply {
            setTitle(this@NameInputDialog.title)
            setMessage(this@NameInputDialog.message)
            setView(field)
            setNegativeButton(this@NameInputDialog.negativeText) { _, _ -> callback.onClickCancel() }
            setPositiveButton(this@NameInputDialog.positiveText) { d, _ ->
                d.dismiss()
                callback.onPwdInput(field.text.toString())
            }
        }.show()
        return this
    }

    /** Puts the text in the field, the cursor after it. */
    fun setText(text: String?): NameInputDialog {
        input?.let {
            it.setText(text)
            it.setSelection(it.text.length)
        }
        return this
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
