package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ContextWrapper

/**
 * Shows dialogs only while their activity can show them, so a late callback of a closed screen
 * does not fail.
 */
object DialogUtils {

    @JvmStatic
    fun show(dialog: Dialog) {
        if (isShowable(dialog.context)) {
            dialog.show()
        }
    }

    @JvmStatic
    fun show(builder: AlertDialog.Builder) {
        if (isShowable(builder.context)) {
            builder.show()
        }
    }

    private fun isShowable(context: android.content.Context): Boolean {
        var current = context
        while (current is ContextWrapper && current !is Activity) {
            current = current.baseContext
        }
        return current !is Activity || !(current.isFinishing || current.isDestroyed)
    }
}
