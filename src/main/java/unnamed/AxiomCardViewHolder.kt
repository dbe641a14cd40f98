/*
 * Looks up each of the card's views once, when the holder is built, so binding code reuses these
 * fields on every rebind instead of searching the item again. Each field has a non-null type, so a
 * layout that lacks any of these ids makes construction throw.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.hikvision.hikconnect.R

/**
 * Axiom hub card: arming status, the Axiom2 open/close buttons, logo, status icons, detail area and
 * the disabled mask.
 */
class AxiomCardViewHolder(itemView: View) : DeviceBaseHolder(itemView) {
    val statusTv: TextView = itemView.findViewById(R.id.axiom_status_tv)
    val openBtn: View = itemView.findViewById(R.id.axiom_open_btn)
    val closeBtn: View = itemView.findViewById(R.id.axiom_close_btn)
    val logoIv: ImageView = itemView.findViewById(R.id.device_logo_iv)
    val hostedIv: ImageView = itemView.findViewById(R.id.device_hosted_iv)
    val healthStatusIv: ImageView = itemView.findViewById(R.id.device_health_status_iv)
    val statusLayout: LinearLayout = itemView.findViewById(R.id.device_status_ll)
    val detailLayout: ViewGroup = itemView.findViewById(R.id.operate_layout)
    val disableMaskLayout: ViewGroup = itemView.findViewById(R.id.disable_mask_layout)
}
