package unnamed

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

/**
 * Shows a content view in a dialog at an edge of the screen (the bottom unless the dialog's
 * position is changed before show).
 */
class PopupLayout private constructor(context: Context, contentView: View) {

    val dialog: PopupDialog? = PopupDialog(context, contentView)

    class PopupDialog(context: Context, contentView: View) : Dialog(context) {
        /** A Gravity value: the edge the content is shown at. */
        var position = Gravity.BOTTOM

        init {
            setContentView(contentView)
        }

        override fun show() {
            window?.setGravity(position)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            super.show()
        }
    }

    companion object {
        const val SHOW_POSITION = Gravity.BOTTOM

        fun init(context: Context, contentView: View): PopupLayout = PopupLayout(context, contentView)
    }
}
