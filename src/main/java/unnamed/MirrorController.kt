/*
 * Relays mirror state to registered callbacks and applies flip settings to a camera. After the
 * first play success it adds one control listener that maps play start to onMirrorEnabled and stop
 * to onMirrorDisabled. Each of these is fanned out to every callback. FlipRunnable applies a flip
 * value through FlipService and posts the result toast and the waiting-dialog dismissal through
 * the owner's handler.
 */
package unnamed

import android.os.Message
import com.hikvision.hikconnect.sdk.exception.CASClientSDKException
import com.hikvision.hikconnect.R

/**
 *
 * 关联画面镜像相关操作
 *
 */
class MirrorController(playbackHost: ComponentContext) : ComponentBase(playbackHost),
    MirrorControllerCallback {

    private val flipService = FlipService.getInstance()

    private var controlListenerAdded = false

    override fun onMirrorEnabled() {
        // Each registered callback must implement MirrorControllerCallback, as the cast requires.
        for (c in callbacks) {
            (c as MirrorControllerCallback).onMirrorEnabled()
        }
    }

    override fun onMirrorDisabled() {
        for (c in callbacks) {
            (c as MirrorControllerCallback).onMirrorDisabled()
        }
    }

    override fun handleMessage(what: Int, msg: Message): Boolean {
        return false
    }

    override fun onPlaySuccess() {
        super.onPlaySuccess()
        // The listener is added once, on the first play success. Play start maps to mirror enabled and stop maps
        // to mirror disabled.
        if (controlListenerAdded) return
        controlListenerAdded = true
        addControlListener(object : ControlListener {
            override fun onPlayStart() {
                onMirrorEnabled()
            }

            override fun onStop() {
                onMirrorDisabled()
            }

            override fun onFullScreenChanged(selected: Boolean, fullScreen: Boolean) {}

            override fun onStatusChanged(status: Int) {}

            override fun onReset() {}

            override fun onSeek(time: Int) {}

            override fun onResume() {}

            override fun onRecordStart() {}

            override fun onRecordStop() {}

            override fun onCapture() {}
        })
    }

    /**
     * Sends the flip value for the controller's deviceItem. A null deviceItem passes null device
     * and camera info to applyFlip.
     */
    class FlipRunnable(private val controller: MirrorController, private val flip: String) :
        Runnable {
        override fun run() {
            try {
                controller.flipService.applyFlip(controller.deviceItem?.deviceInfoEx, controller.deviceItem?.cameraInfoEx, flip)
                controller.owner!!.handler.post {
                    controller.hostView.showToast(R.string.set_ptz_flip_success)
                }
            } catch (e: CASClientSDKException) {
                controller.owner!!.handler.post {
                    controller.hostView.showToast(
                        controller.context.getString(R.string.set_ptz_flip_fail) + " (" + e.errorCode + ")"
                    )
                }
            }
            // The dismissal is posted after either outcome, so the waiting dialog closes whether
            // the flip succeeded or failed with that exception.
            controller.owner!!.handler.post {
                controller.hostView.dismissWaitingDialog()
            }
        }

    }

}
