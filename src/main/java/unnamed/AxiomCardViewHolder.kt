package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.hikvision.hikconnect.R as AppResources2

/**
 * Axiom hub card: arming status, the Axiom2 open/close buttons, logo, status icons, detail area and
 * the disabled mask.
 */
class AxiomCardViewHolder(itemView: View) : DeviceBaseHolder(itemView) {
    val statusTv: TextView = itemView.findViewById(AppResources2.id.axiom_status_tv)
    val openBtn: View = itemView.findViewById(AppResources2.id.axiom_open_btn)
    val closeBtn: View = itemView.findViewById(AppResources2.id.axiom_close_btn)
    val logoIv: ImageView = itemView.findViewById(AppResources2.id.device_logo_iv)
    val hostedIv: ImageView = itemView.findViewById(AppResources2.id.device_hosted_iv)
    val healthStatusIv: ImageView = itemView.findViewById(AppResources2.id.device_health_status_iv)
    val statusLayout: LinearLayout = itemView.findViewById(AppResources2.id.device_status_ll)
    val detailLayout: ViewGroup = itemView.findViewById(AppResources2.id.operate_layout)
    val disableMaskLayout: ViewGroup = itemView.findViewById(AppResources2.id.disable_mask_layout)
}
