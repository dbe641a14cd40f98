/*
 * Drives voice talk during live play. startTalk starts the intercom on the LivePlayer's player,
 * with results posted to the play context's handler, and keeps the returned intercom handle.
 * handleMessage turns messages 116, 117 and 118 into the start, failure and stop events of
 * IntercomController, and shows a toast for each failure code. stopTalkSilently stops the player's
 * intercom. copyFrom moves the handle to the controller that replaces this one.
 */
package unnamed

import android.os.Message
import com.hikvision.hikconnect.R

/**
 * 实时对讲控制器
 *
 */
class IntercomLivePlayController(playController: PlayContext): IntercomController(playController) {

    /**
     * Intercom handle from the player, or null when no talk is running; copyFrom passes it on.
     */
    private var savedState: Any? = null
    private var savedFlags: Int = 0


    override fun handleMessage(msg: Int, message: Message): Boolean {
        when (msg) {
            116 -> onStarted()
            117 -> {
                // The toast is chosen by the code in arg1. Unknown codes get the general failure
                // text with the code added, as in "(123)".
                val errorCode = message.arg1
                when (message.arg1) {
                    360012 -> hostView.showToast(R.string.realplay_fail_device_not_exist)
                    360013, 380127 -> hostView.showToast(R.string.realplay_play_talkback_fail_privacy)
                    360010,380077-> hostView.showToast(R.string.realplay_play_talkback_fail_ison)
                    400025 -> hostView.showToast(R.string.check_code_limit)
                    382101, 382102, 382103 -> hostView.showToast(context.getString(R.string.realplay_play_talkback_network_exception) + " (" + errorCode + ")")
                    360001, 360002, 360107, 360108 -> hostView.showToast(context.getString(R.string.realplay_play_talkback_request_timeout) + " (" + errorCode + ")")
                    else -> hostView.showToast(context.getString(R.string.realplay_play_talkback_fail) + " (" + errorCode + ")")
                }
                // A failed start is handled as a pause, which stops the talk and then tells
                // listeners.
                onPaused()
            }
            118 -> onStopped()
            else -> return super.handleMessage(msg, message)
        }

        // Handled messages return true; other messages go to the base class.
        return true
    }

    override fun startTalk(source: Int) {
        // Returns before any dialog is shown when either the device info or the camera info is
        // missing.
        val deviceInfoEx = deviceItem?.deviceInfoEx ?: return
        val cameraInfoEx = deviceItem?.cameraInfoEx ?: return

        super.startTalk(source)

        // Uses the camera's channel number only when source is 1; any other source, or a null
        // channel number, gives 0.
        val voiceChannelNo = if (source != 1) 0 else if (deviceItem?.cameraInfoEx?.channelNo != null) deviceItem?.cameraInfoEx?.channelNo!! else 0
        cameraInfoEx.setmVoiceChannelNo(voiceChannelNo)

        //开启对讲
        var state: Any? = null
        (playController as? LivePlayer)?.run {
            // state stays null when the context is not a LivePlayer or it has no player.
            state = player?.run {
                startIntercom(deviceInfoEx, cameraInfoEx, playController.handler)
                getIntercomHandle()
            }
        }

        savedState = state
    }

    override fun stopTalkSilently() {
        // When stopIntercom does not return true, including when there is no player, the base stop
        // runs directly. A second call does nothing because onStopped checks talking.
        val result = (playController as? LivePlayer)?.run {
            player?.stopIntercom {
                super.stopTalkSilently()
            }
        }

        if (result != true) {
            super.stopTalkSilently()
        }

        savedState = null
    }

    override fun copyFrom(other: BaseController) {
        super.copyFrom(other)
        other as IntercomLivePlayController
        savedFlags = other.savedFlags
        savedState = other.savedState
        // Attaches the copied handle to this controller's player so that the running talk can
        // still be stopped.
        savedState?.let { state ->
            (playController as? LivePlayer)?.let {
                it.player?.setIntercomHandle(state)
            }
        }
    }

}
