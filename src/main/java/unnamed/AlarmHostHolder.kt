package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.hikvision.hikconnect.R as AppResources2

/**
 * Alarm host card: logo, hosted/health status, the settings (defence) area and the disabled mask.
 */
class AlarmHostHolder(itemView: View) : DeviceBaseHolder(itemView) {
    val logoIv: ImageView = itemView.findViewById(AppResources2.id.device_logo_iv)
    val hostedIv: ImageView = itemView.findViewById(AppResources2.id.device_hosted_iv)
    val healthStatusIv: ImageView = itemView.findViewById(AppResources2.id.device_health_status_iv)
    val statusLayout: LinearLayout = itemView.findViewById(AppResources2.id.device_status_ll)
    val settingLayout: ViewGroup = itemView.findViewById(AppResources2.id.operate_layout)
    val disableMaskLayout: ViewGroup = itemView.findViewById(AppResources2.id.disable_mask_layout)
}
