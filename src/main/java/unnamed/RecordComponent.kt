package unnamed

import android.os.Message
import com.hikvision.hikconnect.R

/**
 * The record component's controller of one play window: has the player record the video
 * (player message 110 when the record started, 111 with the error code when it could not, 120
 * when the player ended it) and tells its listeners.
 */
open class RecordComponent(playContext: PlayContext) : BaseController(playContext) {

    interface RecordCallback : Callback {
        fun onStarted()

        /** recording is false once the record ended; msg tells why when it failed. */
        fun onStateChanged(msg: String?, recording: Boolean)
    }

    var isRecording = false
        private set

    fun startRecord() {
        owner?.startCapture()
    }

    /** notify tells the listeners that the record ended. */
    fun stopRecord(notify: Boolean) {
        if (!isRecording) {
            return
        }
        owner?.stopCapture()
        ended(null, notify)
    }

    private fun ended(msg: String?, notify: Boolean) {
        isRecording = false
        owner?.setRecording(false)
        if (notify) {
            for (callback in callbacks) {
                (callback as? RecordCallback)?.onStateChanged(msg, false)
            }
        }
    }

    override fun onPlayStop() {
        super.onPlayStop()
        stopRecord(true)
    }

    override fun handleMessage(what: Int, message: Message): Boolean {
        when (what) {
            110 -> {
                isRecording = true
                owner?.setRecording(true)
                for (callback in callbacks) {
                    (callback as? RecordCallback)?.onStarted()
                }
            }
            111 -> {
                val msg = context.getString(R.string.realplay_play_fail) + " (" + message.arg1 + ")"
                hostView.showToast(msg)
                ended(msg, true)
            }
            120 -> if (isRecording) ended(null, true) else return false
            else -> return false
        }
        return true
    }
}
