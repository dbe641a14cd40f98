package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.hikvision.hikconnect.R

/**
 * The app's waiting dialog: a spinner with an optional message. With an ActionCallback set it
 * also shows a cancel action, which dismisses the dialog and calls the callback.
 */
open class LoadingDialog(context: Context) : Dialog(context, R.style.CoreframeLoadingDialog) {

    private var message: CharSequence? = null
    private var actionCallback: ActionCallback? = null
    private var messageView: TextView? = null
    private var cancelView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prepareView()
    }

    /** Builds the content at once, so the dialog can be set up before it is shown. */
    fun prepareView() {
        if (messageView != null) return
        setContentView(R.layout.coreframe_loading_dialog)
        messageView = findViewById(R.id.coreframe_loading_message)
        cancelView = findViewById(R.id.coreframe_loading_cancel)
        updateViews()
    }

    fun setMessage(text: CharSequence?) {
        message = text
        updateViews()
    }

    fun setLoadingText(text: CharSequence?) = setMessage(text)

    fun setActionCallback(callback: ActionCallback?) {
        actionCallback = callback
        updateViews()
    }

    private fun updateViews() {
        messageView?.let {
            it.text = message
            it.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        cancelView?.let {
            val callback = actionCallback
            it.visibility = if (callback == null) View.GONE else View.VISIBLE
            it.setOnClickListener {
                dismiss()
                callback?.onAction()
            }
        }
    }
}
