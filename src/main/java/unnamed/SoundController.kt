/*
 * Turns playback events into sound notifications. During init it registers a control listener that
 * calls onSoundOn when play starts and onSoundOff when it stops. Each of those passes the event on
 * to every registered callback. It handles no messages.
 */
package unnamed

import android.os.Message

/**
 * 声音组件
 */
open class SoundController(host: PlaybackHost) : ComponentBase(host), SoundControllerCallback {

    fun isSoundOn(): Boolean {
        return host.isCapturing()
    }

    override fun onInit() {
        super.onInit()
        addControlListener(object : ControlListener {
            override fun onPlayStart() {
                onSoundOn()
            }

            override fun onStop() {
                onSoundOff()
            }

            override fun onFullScreenChanged(selected: Boolean, fullScreen: Boolean) {

            }

            override fun onStatusChanged(status: Int) {

            }

            override fun onReset() {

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

    /**
     * Each callback is cast to SoundControllerCallback, so a callback of another type throws
     * ClassCastException.
     */
    public override fun onSoundOn() {
        callbacks.forEach {
            (it as SoundControllerCallback).onSoundOn()
        }
    }

    public override fun onSoundOff() {
        callbacks.forEach {
            (it as SoundControllerCallback).onSoundOff()
        }
    }

    final override fun handleMessage(what: Int, msg: Message?): Boolean {
        return false
    }
}
