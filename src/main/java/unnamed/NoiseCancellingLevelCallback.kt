/*
 * Listener told by NoiseCancellingController when the noise cancelling level changes.
 */
package unnamed

import com.hikvision.hikconnect.playui.base.component.noisecancelling.NoiseCancellingLevel

interface NoiseCancellingLevelCallback : ComponentListener {
    fun onLevelChanged(level: NoiseCancellingLevel)
}
