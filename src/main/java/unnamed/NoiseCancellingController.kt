/*
 * Holds the noise cancelling level for the current camera channel and forwards level changes to
 * the callbacks.
 */
package unnamed

import com.hikvision.hikconnect.playui.base.component.noisecancelling.NoiseCancellingLevel

class NoiseCancellingController(val presenter: ComponentContext) : ComponentBase(presenter),
    NoiseCancellingLevelCallback {

    var level: NoiseCancellingLevel = NoiseCancellingLevel.ONE

    /**
     * This only notifies callbacks and does not update level; each callback must be a
     * NoiseCancellingLevelCallback.
     */
    override fun onLevelChanged(level: NoiseCancellingLevel) {
        callbacks.forEach {
            (it as NoiseCancellingLevelCallback).onLevelChanged(level)
        }
    }

    override fun onStart() {
	    super.onStart()
        val serial = deviceItem?.cameraInfoEx?.getDeviceSerial()
        val channelNo = deviceItem?.cameraInfoEx?.getChannelNo()
	    // Without a serial and channel number, level stays ONE.
	    if (!serial.isNullOrEmpty() && channelNo != null) {
	       val level = NoiseCancellingRepository.getLevel(serial, channelNo).local()
            // The stored value is used as an index into the enum, so it must lie within its range.
            this.level = NoiseCancellingLevel.values()[level]
        }
    }
}
