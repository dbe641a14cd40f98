package unnamed

import android.content.DialogInterface

/**
 * This shared listener does nothing, for buttons that need no action.
 */
object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {

    }
}
