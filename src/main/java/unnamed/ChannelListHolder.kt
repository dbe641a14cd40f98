/*
 * Row holder that keeps a list of channel holders built by its caller.
 */
package unnamed

import android.view.View

class ChannelListHolder(itemView: View, channelHolderList: List<ChannelViewHolder>) : BaseViewHolder(itemView) {
    val channelHolders: List<ChannelViewHolder> = channelHolderList
}
