package unnamed

import android.content.Context
import android.view.View

/** A play component with a button in the playback page's operation bar. */
interface TimeBarComponent {

    fun getOperationButton(): OperationButton?

    /** The button: its view, what a tap on it does for the selected camera, its state. */
    interface OperationButton {
        fun createView(context: Context): View

        fun onClick(view: View, source: PlaybackCameraBase?)

        /** The selected camera or its play changed. */
        fun refresh()

        /** The page is gone. */
        fun release()
    }
}
