/*
 * Runs a voice talk session for a play context. startTalk shows a waiting dialog and asks the play
 * context to start talking. The talk events onStarted, onPaused and onStopped then update the
 * talking flag, pick an audio route and pass each event on to every registered callback. Stopping
 * resumes playback before the audio route is chosen again. A resume or a volume change ends the
 * talk silently.
 */
package unnamed

import com.hikvision.hikconnect.R

/**
 * 对讲/语音控制器
 */
open class IntercomController(playController: PlayContext): BaseController(playController), IntercomControllerCallback {
    /**
     * Kept as a field so that subclasses can cast it to the player type they drive.
     */
    protected val playController: PlayContext
    //语音聊天状态
    var talking = false
    private val intercomState: AudioRouteManager = AudioRouteManager.requireInstance()

    init {
        this.playController = playController
    }

    /**
     * Ignores source here, and the cast throws ClassCastException unless the play context is a
     * PlayControllerImpl.
     */
    open fun startTalk(source:Int) {
        hostView.showWaitingDialog(context.getString(R.string.start_voice_talk))
        (playController as PlayControllerImpl).startTalking()
    }

    open fun stopTalkSilently() {
        onStopped()
    }

    final override fun onStarted() {
        // A repeated start event is ignored, so audio is not switched again and listeners are not
        // told twice.
        if (!talking){
            talking = true
            hostView.dismissWaitingDialog()

            // Audio route priority is a wired headset first, then a Bluetooth headset, then the
            // speaker.
            if(intercomState.isHeadsetPlugged()){
                intercomState.switchToHeadset()
            } else if(intercomState.isBluetoothHeadsetConnected()){
                intercomState.switchToBluetoothHeadset()
            } else {
                intercomState.switchToSpeaker()
            }

            // Each callback is cast to IntercomControllerCallback, so any other callback type in
            // the list would throw.
            for (cb in callbacks){
                (cb as IntercomControllerCallback).onStarted()
            }
        }
    }

    final override fun onPaused() {
        // Stops first, so listeners hear onStopped (when a talk was running) before onPaused.
        stopTalkSilently()
        for (cb in callbacks){
            (cb as IntercomControllerCallback).onPaused()
        }
    }

    final override fun onStopped() {
        // Does nothing when no talk is running, which makes repeated stop calls harmless.
        if (talking) {
            talking = false
            hostView.dismissWaitingDialog()
            // Playback resumes before dispatchState picks the audio route.
            playController.play()
            dispatchState()
            for (cb in callbacks){
                (cb as IntercomControllerCallback).onStopped()
            }
        }
    }

    override fun copyFrom(other: BaseController) {
        super.copyFrom(other)
        this.talking = (other as IntercomController).talking
    }

    final override fun onResume() {
        // Resuming the page or changing the volume ends any running talk.
        stopTalkSilently()
    }

    final override fun onVolumeChanged(index: Int) {
        stopTalkSilently()
    }

    private fun dispatchState() {
        if (intercomState.isHeadsetPlugged()){
            intercomState.switchToHeadset()
            return
        }

        if (intercomState.isBluetoothHeadsetConnected()){
            intercomState.switchToHeadset()
            return
        }

        intercomState.switchToSpeaker()
    }



}
