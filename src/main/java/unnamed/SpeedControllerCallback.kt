/*
 * Listener for speed changes that the player has confirmed.
 */
package unnamed

import com.hikvision.hikconnect.playui.base.component.speed.controller.PlaySpeed

interface SpeedControllerCallback : Callback {

    fun onSpeedChanged(speed: PlaySpeed)
}
