package unnamed

import android.os.Message
import com.hikvision.hikconnect.R

/**
 * The capture component's controller of one play window: has the player take a picture (player
 * message 108 brings the picture's path, 109 the error code) and tells its views.
 */
open class LivePlayController(playContext: PlayContext) : BaseController(playContext) {

    interface CaptureCallback : Callback {
        fun onCaptured(path: String?)
    }

    fun capture() {
        owner?.startStream()
    }

    /** The picture just taken. */
    open fun setStatusText(status: String?) {
        for (callback in callbacks) {
            if (callback is CaptureCallback) {
                callback.onCaptured(status)
            }
        }
    }

    override fun handleMessage(what: Int, message: Message): Boolean {
        when (what) {
            108 -> setStatusText(message.obj as String?)
            109 -> hostView.showToast(context.getString(R.string.remoteplayback_capture_fail_for_memory) + " (" + message.arg1 + ")")
            else -> return false
        }
        return true
    }
}
