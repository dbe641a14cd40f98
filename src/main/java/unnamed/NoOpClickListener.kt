package unnamed

import android.content.DialogInterface
import android.view.View

/**
 * Stateless singleton that ignores card taps while the door status loads.
 * This shared listener does nothing, for buttons that need no action.
 */
internal object NoOpClickListener : View.OnClickListener, DialogInterface.OnClickListener {

    override fun onClick(v: View?) {

    }

    override fun onClick(dialog: DialogInterface?, which: Int) {

    }
}
