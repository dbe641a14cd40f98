/*
 * Caches the views of a network switch card: the switch image and its frame, the hosted and health
 * icons in their status row, and the disabled mask, adding them to the header views inherited from
 * DeviceBaseHolder.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.hikvision.hikconnect.R

class NetSwitchHolder(itemView: View) : DeviceBaseHolder(itemView) {
    val netSwitchIv: ImageView = itemView.findViewById(R.id.net_switch_iv)
    /**
     * 代管
     */
    val hostedIv: ImageView = itemView.findViewById(R.id.device_hosted_iv)
    val healthStatusIv: ImageView = itemView.findViewById(R.id.device_health_status_iv)
    val statusLayout: LinearLayout = itemView.findViewById(R.id.device_status_ll)
    val disableMaskLayout = itemView.findViewById<ViewGroup>(R.id.disable_mask_layout)
    val netSwitchLayout: FrameLayout = itemView.findViewById(R.id.card_net_switch_layout)
}
