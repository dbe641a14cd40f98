/*
 * Forwards a play click to the adapter's listener with the camera sequence and channel captured at
 * bind time.
 */
package unnamed

import android.view.View

internal class LiveViewClickListener(private val adapter: DeviceAxiom2Adapter, private val cameraInfo2: HCCameraInfo) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.listener.openLiveView(cameraInfo2.cameraSeq, cameraInfo2.relatedChan)
    }

}
