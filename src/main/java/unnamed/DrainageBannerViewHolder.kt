package unnamed

import android.view.View
import android.widget.TextView
import com.hikvision.hikconnect.R

/**
 * The banner row: its text, the go button, the close button and the banner area.
 */
class DrainageBannerViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val bannerLayout: View = itemView.findViewById(R.id.banner_layout)
    val bannerInfoTv: TextView = itemView.findViewById(R.id.banner_info_tv)
    val gotoBtn: TextView = itemView.findViewById(R.id.banner_goto_btn)
    val closeBtn: View = itemView.findViewById(R.id.banner_close_btn)
}
