package unnamed

import android.content.Context

/** The alert dialog as built by AlertBuilder and InputDialogBuilder; see AppAlertDialog. */
class AlertDialog3(context: Context) : AppAlertDialog(context) {

    open class AlertBuilder(context: Context) : BaseBuilder<AlertDialog3>(context) {
        override fun newDialog() = AlertDialog3(context)
    }

    class InputDialogBuilder(context: Context) : AlertBuilder(context)
}
