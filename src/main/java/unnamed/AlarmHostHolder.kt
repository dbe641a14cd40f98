/*
 * Finds the views of an alarm host card once, when the holder is created, so binding code reuses
 * these references instead of searching the item on every bind.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.hikvision.hikconnect.R

/**
 * Alarm host card: logo, hosted/health status, the settings (defence) area and the disabled mask.
 */
class AlarmHostHolder(itemView: View) : DeviceBaseHolder(itemView) {
    val logoIv: ImageView = itemView.findViewById(R.id.device_logo_iv)
    val hostedIv: ImageView = itemView.findViewById(R.id.device_hosted_iv)
    val healthStatusIv: ImageView = itemView.findViewById(R.id.device_health_status_iv)
    val statusLayout: LinearLayout = itemView.findViewById(R.id.device_status_ll)
    /**
     * The view is read from the operate_layout id, whose name differs from the property's.
     */
    val settingLayout: ViewGroup = itemView.findViewById(R.id.operate_layout)
    val disableMaskLayout: ViewGroup = itemView.findViewById(R.id.disable_mask_layout)
}
