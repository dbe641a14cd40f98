package unnamed

import android.content.Context

/** The alert dialog as built by AlertBuilder and InputDialogBuilder; see AlertDialog2. */
class AlertDialog3(context: Context) : AlertDialog2(context) {

    open class AlertBuilder(context: Context) : BaseBuilder<AlertDialog3>(context) {
        override fun newDialog() = AlertDialog3(context)
    }

    class InputDialogBuilder(context: Context) : AlertBuilder(context)
}
