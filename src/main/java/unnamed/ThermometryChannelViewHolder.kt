/*
 * Views for one channel tile: the root, the clickable layout, the background image, the name, the
 * share label and the offline overlay. The card and double-channel holders each build two of these
 * from included items, and MultiChannelViewHolder receives a list of them.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.hikconnect.R

class ThermometryChannelViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val rootView: View = itemView

    val channelItemLayout: ViewGroup = itemView.findViewById(R.id.channel_item_layout)

    val channelBgImage: ImageView = itemView.findViewById(R.id.channel_bg_iv)

    val channelNameText: TextView = itemView.findViewById(R.id.channel_name_tv)

    val shareText: TextView = itemView.findViewById(R.id.share_tv)

    val offlineLayout: ViewGroup = itemView.findViewById(R.id.offline_layout)

}
