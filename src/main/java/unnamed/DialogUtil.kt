package unnamed

import android.app.AlertDialog

object DialogUtil {

    /** Builds and shows the dialog. */
    @JvmStatic
    fun show(builder: AlertDialog.Builder): AlertDialog = builder.show()
}
