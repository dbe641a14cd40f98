package unnamed

import android.os.Message
import com.hikvision.hikconnect.R
import com.ys.ezplayer.common.GlobalHolder
import com.ys.ezplayer.realplay.RealPlayerCtrl

/**
 * The PTZ component's controller of one play window: moves the window's camera through
 * RealPlayerCtrl (player message 303 when the device took the command, 304 with the error code
 * when it did not) and tells the user of a failure.
 */
class PtzController(playContext: PlayContext) : BaseController(playContext) {

    /** Starts (action START) or stops (STOP) a motion of the command (UP, DOWN ... ZOOM_OUT). */
    fun control(command: Int, action: Int) {
        val item = deviceItem ?: return
        val handler = owner?.handler ?: return
        val device = item.deviceInfoEx
        GlobalHolder.playExecutor.execute {
            try {
                RealPlayerCtrl.getInstance().ptzControl(device, item.cameraInfoEx, handler, command, action, device.ptzSpeed, 0)
            } catch (e: Exception) {
                handler.obtainMessage(304, 0, command).sendToTarget()
            }
        }
    }

    override fun handleMessage(what: Int, message: Message): Boolean {
        when (what) {
            303 -> {
            }
            304 -> hostView.showToast(context.getString(R.string.ptz_operation_failed) + " (" + message.arg1 + ")")
            else -> return false
        }
        return true
    }

    companion object {
        const val UP = 0
        const val DOWN = 1
        const val LEFT = 2
        const val RIGHT = 3
        const val ZOOM_IN = 9
        const val ZOOM_OUT = 10
        const val START = 100
        const val STOP = 101
    }
}
