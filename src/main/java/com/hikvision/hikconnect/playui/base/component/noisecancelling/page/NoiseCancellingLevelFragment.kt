/*
 * Offers the four noise cancelling levels as a row of choices for the selected window's channel. A
 * tap saves the level for the channel, then applies it through the window's
 * NoiseCancellingController only if the controller's owner reports the window ready for that
 * level. The row's check follows the controller's level through onLevelChanged.
 */
package com.hikvision.hikconnect.playui.base.component.noisecancelling.page

import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.playui.base.component.base.page.OptionRowFragment
import com.hikvision.hikconnect.playui.base.component.noisecancelling.NoiseCancellingLevel
import unnamed.NoiseCancellingController
import unnamed.NoiseCancellingLevelCallback
import unnamed.NoiseCancellingRepository

/**
 * The noise cancelling levels of the selected window's channel: a tap keeps another level for the
 * channel and hands it to the window's player.
 */
class NoiseCancellingLevelFragment : OptionRowFragment<NoiseCancellingLevel>(), NoiseCancellingLevelCallback {

    override val titleRes = R.string.noise_cancelling

    override val options = NoiseCancellingLevel.values().toList()

    /**
     * Levels other than OFF show their ordinal, so TWO reads as level 2.
     */
    override fun label(option: NoiseCancellingLevel): String =
        if (option == NoiseCancellingLevel.OFF) getString(R.string.noise_cancelling_off)
        else getString(R.string.noise_cancelling_level, option.ordinal)

    /**
     * Null when the controller is of another type; then no button's tag matches and none is
     * checked.
     */
    override fun current(): NoiseCancellingLevel? = (controller as? NoiseCancellingController)?.level

    override fun onOptionClicked(option: NoiseCancellingLevel) {
        val controller = controller as? NoiseCancellingController ?: return
        val camera = controller.deviceItem?.cameraInfoEx ?: return
        // The level is stored as its ordinal under the camera's serial and channel, before the
        // readiness check runs.
        NoiseCancellingRepository.saveLevel(camera.deviceSerial, camera.channelNo, option.ordinal).local()
        if (controller.owner?.isWindowReady(option.ordinal) == true) {
            controller.level = option
            controller.onLevelChanged(option)
        } else {
            showToast(R.string.hc_public_operational_fail)
        }
    }

    override fun onLevelChanged(level: NoiseCancellingLevel) = refresh()
}
