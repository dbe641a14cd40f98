/*
 * Builds the alert dialog in two stages. A builder collects the texts, an optional content view,
 * the two buttons and the cancel flags. create() makes the dialog through the subclass's
 * newDialog() and hands it the builder with setUp. onCreate then inflates the layout and fills it
 * from that builder. setUp must run before the dialog is first shown, because onCreate reads the
 * builder only then.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.hikvision.hikconnect.R

/**
 * The app's alert dialog: a title, a message or a content view of the caller's, and a negative and
 * a positive button. The negative button always closes the dialog after its listener. The positive
 * button closes it too, except on a dialog with a content view (an input), whose listener closes it
 * once the input is accepted.
 */
open class AppAlertDialog(context: Context) : Dialog(context, R.style.CoreframeDialog) {

    /**
     * Set once by setUp; it stays null when the dialog is constructed directly instead of through
     * a builder.
     */
    private var builder: BaseBuilder<*>? = null

    internal fun setUp(builder: BaseBuilder<*>) {
        this.builder = builder
        setCancelable(builder.cancelable)
        // Touch-outside cancelling is on only while the dialog is cancelable at all. For example,
        // cancelable=false with canceledOnTouchOutside=true still passes false here.
        setCanceledOnTouchOutside(builder.cancelable && builder.canceledOnTouchOutside)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.coreframe_alert_dialog)
        // Without a builder, onCreate stops after inflating the layout, so the title, message,
        // content and buttons keep the layout's defaults.
        val b = builder ?: return
        showText(findViewById(R.id.coreframe_alert_title), b.title)
        showText(findViewById(R.id.coreframe_alert_message), b.message)
        b.customView?.let { view ->
            val content = findViewById<FrameLayout>(R.id.coreframe_alert_content)
            (view.parent as? ViewGroup)?.removeView(view)
            content.addView(view)
            content.visibility = View.VISIBLE
        }
        setUpButton(findViewById(R.id.coreframe_alert_negative), b.negativeText, b.negativeListener,
            DialogInterface.BUTTON_NEGATIVE, true)
        // Passing customView == null as alwaysDismiss is what keeps an input dialog open after a
        // positive click that has a listener.
        setUpButton(findViewById(R.id.coreframe_alert_positive), b.positiveText, b.positiveListener,
            DialogInterface.BUTTON_POSITIVE, b.customView == null)
    }

    private fun showText(view: TextView, text: CharSequence?) {
        view.text = text
        // Empty or null text hides the row instead of leaving a blank gap; for example, a
        // message-only dialog hides its title.
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun setUpButton(button: Button, text: CharSequence?, listener: DialogInterface.OnClickListener?,
                            which: Int, alwaysDismiss: Boolean) {
        // A button with no text is never wired and keeps the visibility it has in the layout, so
        // setting a button's text is what makes it appear.
        if (text == null) return
        button.text = text
        button.visibility = View.VISIBLE
        button.setOnClickListener {
            listener?.onClick(this, which)
            // The listener runs while the dialog is still open. A button without a listener always
            // dismisses, including the positive button of an input dialog.
            if (listener == null || alwaysDismiss) dismiss()
        }
    }

    /** Gathers what the dialog shows; create() builds the dialog. */
    abstract class BaseBuilder<D : AppAlertDialog>(@JvmField val context: Context) {
        @JvmField var title: CharSequence? = null
        @JvmField var message: CharSequence? = null
        @JvmField var customView: View? = null
        internal var positiveText: CharSequence? = null
        internal var positiveListener: DialogInterface.OnClickListener? = null
        internal var negativeText: CharSequence? = null
        internal var negativeListener: DialogInterface.OnClickListener? = null
        @JvmField var cancelable = true
        @JvmField var canceledOnTouchOutside = true

        /**
         * The same field as title under another property name; writing either one changes both.
         */
        var titleText: CharSequence?
            get() = title
            set(value) { title = value }

        /** The content view as a property; Java sets it with setView or setContentView. */
        var contentView: View?
            get() = customView
            @JvmName("putContentView")
            set(value) { customView = value }

        /**
         * The resource is resolved with the builder's context at this call, so the text is fixed
         * now, not when the dialog shows.
         */
        fun setTitle(resId: Int) = setTitle(context.getText(resId))

        fun setTitle(title: CharSequence?): BaseBuilder<D> = apply { this.title = title }

        fun setMessage(resId: Int) = setMessage(context.getText(resId))

        fun setMessage(message: CharSequence?): BaseBuilder<D> = apply { this.message = message }

        /**
         * A later call replaces the view. Passing null removes the content view, which makes the
         * positive button always dismiss again.
         */
        fun setView(view: View?): BaseBuilder<D> = apply { customView = view }

        fun setContentView(view: View?) = setView(view)

        fun setPositiveButton(resId: Int, listener: DialogInterface.OnClickListener?) =
            setPositiveButton(context.getText(resId), listener)

        /**
         * Calling this again replaces both the text and the listener; with a null listener the
         * button only dismisses.
         */
        fun setPositiveButton(text: CharSequence, listener: DialogInterface.OnClickListener?): BaseBuilder<D> = apply {
            positiveText = text
            positiveListener = listener
        }

        fun setNegativeButton(resId: Int, listener: DialogInterface.OnClickListener?) =
            setNegativeButton(context.getText(resId), listener)

        fun setNegativeButton(text: CharSequence, listener: DialogInterface.OnClickListener?): BaseBuilder<D> = apply {
            negativeText = text
            negativeListener = listener
        }

        /**
         * Only cancelable changes here; canceledOnTouchOutside keeps its value but has effect only
         * while cancelable is true.
         */
        fun setCancelable(cancelable: Boolean): BaseBuilder<D> = apply { this.cancelable = cancelable }

        protected abstract fun newDialog(): D

        /**
         * Each call makes a new dialog from the builder's current fields, which setUp reads at
         * this moment.
         */
        fun create(): D = newDialog().also { it.setUp(this) }

        fun show(): D = create().also { it.show() }
    }

    open class Builder(context: Context) : BaseBuilder<AppAlertDialog>(context) {
        override fun newDialog() = AppAlertDialog(context)
    }

    class PasswordDialogBuilder(context: Context) : Builder(context) {
        /** An input dialog closes only through its buttons. */
        fun applyDefaultStyle(): PasswordDialogBuilder = apply {
            // Both flags must be set before create or show, because setUp copies them into the
            // dialog only then.
            cancelable = false
            canceledOnTouchOutside = false
        }
    }
}
