package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.hikconnect.R as AppResources3

/**
 * All six views are looked up once when the holder is created; a layout lacking any of these ids
 * throws here.
 */
class CloudChannelViewHolder(itemView: View) : CloudPlanViewHolder(itemView) {
    val channelNameText: TextView = itemView.findViewById(AppResources3.id.tv_channel_name)
    val planTypeText: TextView = itemView.findViewById(AppResources3.id.tv_plan_type)
    val dateText: TextView = itemView.findViewById(AppResources3.id.tv_date)
    val planTypeIcon: ImageView = itemView.findViewById(AppResources3.id.iv_plan_type_icon)
    val expiredTipText: TextView = itemView.findViewById(AppResources3.id.tv_expired_tip)
    val divideLine: View = itemView.findViewById(AppResources3.id.divide_line)
}
