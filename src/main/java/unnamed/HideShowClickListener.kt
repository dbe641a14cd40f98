/*
 * Click handler that passes its bound camera to the adapter's listener as a visibility click, and
 * does nothing while no listener is set.
 */
package unnamed

import android.view.View

import com.hikvision.hikconnect.sdk.pre.model.camera.CameraInfoExt

internal class HideShowClickListener(
    private val adapter: MultiChannelAdapter,
    private val cameraInfo: CameraInfoExt
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.clickListener?.onVisibilityClick(cameraInfo)
    }
}
