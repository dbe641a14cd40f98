package unnamed

import android.content.Context
import android.view.MotionEvent
import android.widget.ListView

/** A popup showing a list, which ForwardingTouchListener opens, closes and forwards a drag to. */
interface ShowablePopup {
    fun show()
    fun dismiss()
    fun isShowing(): Boolean
    fun getListView(): ListView?
}

/** The list of a ShowablePopup, which takes the drag that ForwardingTouchListener forwards to it. */
abstract class PopupListView(context: Context) : ListView(context) {
    /** Handles the forwarded event; false ends the forwarding. */
    abstract fun onForwardedEvent(event: MotionEvent, activePointerId: Int): Boolean
}
