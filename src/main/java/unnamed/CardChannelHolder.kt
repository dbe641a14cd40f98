/*
 * Holds the card views for a device that shows two channels, wrapping each of the layout's two
 * channel slots in its own ChannelViewHolder.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.hikvision.hikconnect.R

class CardChannelHolder(itemView: View) : DeviceBaseHolder(itemView) {
    val cardOperateLayout: ViewGroup = itemView.findViewById(R.id.card_operate_layout)
    val disableMaskLayout = itemView.findViewById<LinearLayout>(R.id.disable_mask_layout)
    val channelItem1: ChannelViewHolder = ChannelViewHolder(itemView.findViewById(R.id.base_channel_item1))
    val channelItem2: ChannelViewHolder = ChannelViewHolder(itemView.findViewById(R.id.base_channel_item2))
}
