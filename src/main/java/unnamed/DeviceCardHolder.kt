/*
 * Holds the same card views as DeviceCardBasicHolder, looked up by the same ids: the operate area,
 * the logo, the hosted and health icons in their status row, and the disabled mask, plus the
 * inherited header views.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.hikvision.hikconnect.R

class DeviceCardHolder(itemView: View) : DeviceBaseHolder(itemView) {
    val operateLayout = itemView.findViewById<ViewGroup>(R.id.operate_layout)
    val logoIv = itemView.findViewById<ImageView>(R.id.device_logo_iv)
    /**
     * 代管
     */
    val hostedIv = itemView.findViewById<ImageView>(R.id.device_hosted_iv)
    val healthStatusIv: ImageView = itemView.findViewById(R.id.device_health_status_iv)
    val statusLayout: LinearLayout = itemView.findViewById(R.id.device_status_ll)
    val disableMaskLayout = itemView.findViewById<ViewGroup>(R.id.disable_mask_layout)
}
