/*
 * Extends DvrItemBinder's tablet card binding. It hides the extra layout, reports card taps to
 * onDeviceSelected, and picks the online or offline visibility icon from the device state.
 */
package unnamed

import android.content.Context
import android.view.View
import com.hikvision.hikconnect.R

class PadVisibilityDelegate(context: Context, listener: CameraListListener) : DvrItemBinder(context, listener) {

    override fun bindDvr(deviceItem: DeviceItem, vh: PadHomeViewHolder) {
        super.bindDvr(deviceItem, vh)
        vh.extraLayout.setVisibility(View.GONE)
        vh.clickLayout.setOnClickListener { listener.onDeviceSelected(deviceItem) }
        if (deviceItem.isOnline) {
            vh.visibilityIv.setImageResource(R.drawable.pad_home_vis_online)
        } else {
            vh.visibilityIv.setImageResource(R.drawable.pad_home_vis_offline)
        }
    }
}
