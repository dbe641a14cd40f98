package com.hikvision.hikconnect.playui.base.component.speed.page

import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.playui.base.component.base.page.OptionRowFragment
import com.hikvision.hikconnect.playui.base.component.speed.controller.PlaySpeed
import unnamed.SpeedController
import unnamed.SpeedControllerCallback

/**
 * The playback speeds of the selected window: a tap asks the player for another through the
 * window's SpeedController, and the check moves once the player took it.
 */
class SpeedFragment : OptionRowFragment<PlaySpeed>(), SpeedControllerCallback {

    override val titleRes = R.string.playback_speed

    override val options = PlaySpeed.values().toList()

    override fun label(option: PlaySpeed): String = getString(R.string.playback_speed_rate, option.speed)

    override fun current(): PlaySpeed = (controller as? SpeedController)?.currentSpeed ?: PlaySpeed.RATE_0

    override fun onOptionClicked(option: PlaySpeed) {
        (controller as? SpeedController)?.setPlaySpeed(option)
    }

    override fun onSpeedChanged(speed: PlaySpeed) = refresh()
}
