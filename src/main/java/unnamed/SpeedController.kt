/*
 * Tracks the playback speed and changes it through the PlaybackContext, notifying callbacks only
 * after the player confirms the change.
 */
package unnamed

import com.hikvision.hikconnect.playui.base.component.speed.controller.PlaySpeed
import com.hikvision.hikconnect.playui.common.ComponentKey

class SpeedController(private val playContext: PlaybackContext) : BaseController(playContext), SpeedControllerCallback {

    var currentSpeed: PlaySpeed = PlaySpeed.RATE_0

    val windowIndex: Int
        get() = playContext.currentWindowIndex

    fun syncSpeedWithPlayer() {
        // Falls back to RATE_0 when no PlaySpeed has a matching speed value.
        currentSpeed = enumValues<PlaySpeed>().firstOrNull { it.speed == playContext.playSpeedValue } ?: PlaySpeed.RATE_0
    }

    fun setPlaySpeed(speed: PlaySpeed): Boolean {
        if (currentSpeed != speed) {
            // Any recording is stopped before the speed request is sent.
            getComponent<RecordComponent>(ComponentKey.RECORD)?.stopRecord(true)
            playContext.setSpeed(speed.speed) {
                Logger.log("SpeedController", "adjustPlaySpeed finish result -> $it")
                if (it) {
                    currentSpeed = speed
                    onSpeedChanged(speed)
                }
            }
        }
        // True on every path; the outcome arrives asynchronously, and currentSpeed stays unchanged
        // when the callback reports failure.
        return true
    }

    override fun onSpeedChanged(speed: PlaySpeed) {
        for (callback in callbacks) {
            (callback as SpeedControllerCallback).onSpeedChanged(speed)
        }
    }

    override fun onStop() {
        super.onStop()
        setPlaySpeed(PlaySpeed.RATE_0)
    }
}
