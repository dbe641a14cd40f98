/*
 * Base class for video quality controllers. Subclasses supply switchMode and initLevel, and
 * initLevel runs at onCreate. handleMessage reacts to message 114, a quality that was set, and to
 * message 115, a failure. On success applyVideoLevel records the previous level and stops
 * playback, and every callback then hears onQualityChanged. A failure shows a toast with the error
 * code and sends onQualityError.
 */
package unnamed

import android.os.Message
import com.elvoro.iVMS.entity.channel.LocalChannel
import com.hikvision.hikconnect.R

abstract class QualityController(playController: PlayContext): BaseController(playController), QualityControllerCallback {

    private val playController: PlayContext

    init {
        this.playController = playController
    }



    /**
     * With apply false, playback is left running but listeners are still told of the change.
     */
    protected fun applyVideoLevel(apply: Boolean) {
        if (apply) {
            //更新上次清晰度
            if (deviceItem?.cameraInfoEx != null) {
                // Saves the current level as the previous one before playback stops.
                deviceItem!!.cameraInfoEx.setPreVideoLevel(deviceItem!!.cameraInfoEx.videoLevel)
            }

            //码流修改重新播放
            playController.stop()
            // Plays again, with sound only when the page shows a single window.
            playController.setAudioEnabled(playController.windowCount == 1)
        }

        onQualityChanged()
    }

    final override fun onQualityChanged() {
        // Each callback is cast to QualityControllerCallback, so any other callback type would
        // throw.
        for (cb in callbacks) {
            (cb as QualityControllerCallback).onQualityChanged()
        }
    }

    final override fun onQualityError() {
        for (cb in callbacks) {
            (cb as QualityControllerCallback).onQualityError()
        }
    }

    final override fun handleMessage(msg: Int, message: Message): Boolean {
        when(msg) {
            114 -> {
                hostView.dismissWaitingDialog()
                val streamType = message.arg2 //0主码流,1子码流
                // A local device that reports the sub stream is set back to the main stream (0)
                // and saved through ChannelManager, then applyVideoLevel(false) only tells
                // listeners.
                if (streamType == 1 && deviceItem != null && deviceItem?.isLocal == true) {
                    // The cast throws if the local device's channel is not a LocalChannel.
                    val channel = deviceItem?.channel as LocalChannel;
                    channel.setStreamType(0)
                    channel.applyStreamType()
                    ChannelManager.getInstance().updateChannel(channel)
                }
                applyVideoLevel(streamType != 1)
            }
            115 -> {
                hostView.dismissWaitingDialog()
                // The error code from arg1 is added in parentheses, as in "(123)".
                val error = context.getString(R.string.realplay_set_vediomode_fail) + "(" + message.arg1 + ")"
                hostView.showToast(error)
                onQualityError()
            }
            else -> return false
        }
        // Only 114 and 115 are handled; every other message returns false.
        return true
    }

    abstract fun switchMode(mode: Int, notify: Boolean)

    /** Brings the window to the level it should start with. */
    abstract fun initLevel()

    override fun onCreate() {
        super.onCreate()
        // Runs after the base setup, so the level is set once the controller is created.
        initLevel()
    }

}
