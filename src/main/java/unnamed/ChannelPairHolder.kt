/*
 * Row holder with no device header that wraps the two channel slots of its layout in
 * ChannelViewHolders.
 */
package unnamed

import android.view.View
import com.hikvision.hikconnect.R

class ChannelPairHolder(itemView: View) :
    BaseViewHolder(itemView) {
    val channelItem1: ChannelViewHolder = ChannelViewHolder(itemView.findViewById(R.id.base_channel_item1))
    val channelItem2: ChannelViewHolder = ChannelViewHolder(itemView.findViewById(R.id.base_channel_item2))
}
