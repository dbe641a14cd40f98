/*
 * Keeps lastTimestamp, which this class only sets back to 0 when playback stops or is reset. For
 * that it registers a control listener during init and ignores the other events. It handles no
 * messages.
 */
package unnamed

import android.os.Message

class TimestampComponent(host: PlaybackHost) :
        ComponentBase(host) {

    /**
     * Public for other code to read and write; within this class it only returns to 0.
     */
    @JvmField
    var lastTimestamp: Long = 0

    override fun onInit() {
        super.onInit()
        addControlListener(object : ControlListener {
            override fun onPlayStart() {

            }

            override fun onStop() {
                lastTimestamp = 0
            }

            override fun onFullScreenChanged(selected: Boolean, fullScreen: Boolean) {

            }

            override fun onStatusChanged(status: Int) {

            }

            override fun onReset() {
                lastTimestamp = 0
            }

            override fun onSeek(time: Int) {

            }

            override fun onResume() {

            }

            override fun onRecordStart() {

            }

            override fun onRecordStop() {

            }

            override fun onCapture() {

            }

        })
    }

    override fun handleMessage(what: Int, msg: Message?): Boolean {
        return false
    }
}
