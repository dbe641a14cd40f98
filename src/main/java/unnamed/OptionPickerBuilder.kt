package unnamed

import android.content.Context

/**
 * Builds a ListPicker: its buttons' texts, whether back dismisses it, and the listener that gets
 * the choice.
 */
open class OptionPickerBuilder(private val context: Context, private val listener: OnOptionsSelectListener) {

    private var cancelText: String? = null
    private var confirmText: String? = null
    private var cancelable = true
    private var title: String? = null

    /** With the listener that takes no view. */
    constructor(context: Context, listener: SimpleOptionsSelectListener) :
        this(context, OnOptionsSelectListener { o1, o2, o3, _ -> listener.onOptionsSelect(o1, o2, o3) })

    fun setCancelText(text: String?): OptionPickerBuilder = apply { cancelText = text }

    fun setConfirmText(text: String?): OptionPickerBuilder = apply { confirmText = text }

    fun setCancelable(cancelable: Boolean): OptionPickerBuilder = apply { this.cancelable = cancelable }

    fun setTitleText(title: String?): OptionPickerBuilder = apply { this.title = title }

    /** A picker shown as a dialog (the default) rather than embedded: every picker here is a dialog. */
    fun setDialogStyle(dialog: Boolean): OptionPickerBuilder = this

    fun <T> build(): ListPicker<T> = ListPicker(context, listener, cancelText, confirmText, cancelable, title)
}

