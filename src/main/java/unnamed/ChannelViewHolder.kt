package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.hikconnect.R

/**
 * One channel slot of a card row (cover, name, share tag, offline mask and the solar/hosted/health
 * status icons). Rows with several slots build one of these per slot view.
 */
class ChannelViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val channelLayout: View = itemView
    val rootLayout: View = itemView
    val channelBgIv: ImageView = itemView.findViewById(R.id.channel_bg_iv)
    val channelNameIv: TextView = itemView.findViewById(R.id.channel_name_tv)
    val offlineLayout: ViewGroup = itemView.findViewById(R.id.channel_offline_layout)
    val shareTv: TextView = itemView.findViewById(R.id.channel_share_tv)
    val statusLayout: ViewGroup = itemView.findViewById(R.id.channel_status_ll)
    val devicePowerIv: ImageView = itemView.findViewById(R.id.channel_power_iv)
    val deviceHostedIv: ImageView = itemView.findViewById(R.id.channel_hosted_iv)
    val healthStatusIv: ImageView = itemView.findViewById(R.id.channel_health_iv)
}
