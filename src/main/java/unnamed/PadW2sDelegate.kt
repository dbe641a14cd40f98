/*
 * Extends DvrItemBinder's tablet card binding by hiding the extra layout and choosing the online
 * or offline w2s icon from the device state; it sets no click handler of its own.
 */
package unnamed

import android.content.Context
import android.view.View
import com.hikvision.hikconnect.R

class PadW2sDelegate(context: Context, listener: CameraListListener) : DvrItemBinder(context, listener) {

    override fun bindDvr(deviceItem: DeviceItem, vh: PadHomeViewHolder) {
        super.bindDvr(deviceItem, vh)
        vh.extraLayout.setVisibility(View.GONE)
        if (deviceItem.isOnline) {
            vh.visibilityIv.setImageResource(R.drawable.pad_home_w2s_online)
        } else {
            vh.visibilityIv.setImageResource(R.drawable.pad_home_w2s_offline)
        }
    }
}
