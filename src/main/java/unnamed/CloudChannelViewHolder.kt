/*
 * Cloud channel row holder that looks up its name, plan type, date, plan icon, expired tip and
 * divider views once at construction; each field is non-null, so the inflated layout must contain
 * every one of these ids.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.hikconnect.R

class CloudChannelViewHolder(itemView: View) : CloudPlanViewHolder(itemView) {
    val channelNameText: TextView = itemView.findViewById(R.id.tv_channel_name)
    val planTypeText: TextView = itemView.findViewById(R.id.tv_plan_type)
    val dateText: TextView = itemView.findViewById(R.id.tv_date)
    val planTypeIcon: ImageView = itemView.findViewById(R.id.iv_plan_type_icon)
    val expiredTipText: TextView = itemView.findViewById(R.id.tv_expired_tip)
    val divideLine: View = itemView.findViewById(R.id.divide_line)
}
