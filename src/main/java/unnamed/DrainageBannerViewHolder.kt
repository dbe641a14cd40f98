package unnamed

import android.view.View
import android.widget.TextView
import com.hikvision.hikconnect.R as AppResources2

/**
 * The banner row: its text, the go button, the close button and the banner area.
 */
class DrainageBannerViewHolder(itemView: View) : BaseViewHolder2(itemView) {
    val bannerLayout: View = itemView.findViewById(AppResources2.id.banner_layout)
    val bannerInfoTv: TextView = itemView.findViewById(AppResources2.id.banner_info_tv)
    val gotoBtn: TextView = itemView.findViewById(AppResources2.id.banner_goto_btn)
    val closeBtn: View = itemView.findViewById(AppResources2.id.banner_close_btn)
}
