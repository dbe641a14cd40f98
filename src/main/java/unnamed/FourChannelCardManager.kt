/*
 * Binds a card holding up to four channel slots, each a child view with a fixed id. The holder
 * built here keeps the slots in id order. Each bind hands the matching camera to a new
 * ChannelCardManager, which fills that slot.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.hikvision.hikconnect.cameralist.base.adapter.manager.BaseViewHolderManager
import com.hikvision.hikconnect.R.id as IdRes
import com.hikvision.hikconnect.R.layout as LayoutRes

class FourChannelCardManager(
        private val callback: CameraListListener,
        private val context: Context) : BaseViewHolderManager() {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        val itemView = createItemView(parent)
        val channelHolders = ArrayList<ChannelViewHolder>()
        // List index i matches the id suffix i, which the bind loop relies on when it indexes
        // channelHolders.
        val channelView0: View = itemView.findViewById(IdRes.base_channel_item0)
        channelHolders.add(ChannelViewHolder(channelView0))
        val channelView1: View = itemView.findViewById(IdRes.base_channel_item1)
        channelHolders.add(ChannelViewHolder(channelView1))
        val channelView2: View = itemView.findViewById(IdRes.base_channel_item2)
        channelHolders.add(ChannelViewHolder(channelView2))
        val channelView3: View = itemView.findViewById(IdRes.base_channel_item3)
        channelHolders.add(ChannelViewHolder(channelView3))

        return ChannelListHolder(itemView, channelHolders)
    }

    override fun bindViewHolder(data: Any, holder: BaseViewHolder) {
        val item = data as CameraListHolder
        holder as ChannelListHolder
        if (item.cameras.size <= 4) {
            // Result is not used
            item.cameras.isEmpty()
        }
        // Slots with a camera are shown and bound; the rest become INVISIBLE, so they keep their
        // space. Example: three cameras fill slots 0 to 2 and hide slot 3, and cameras beyond the
        // fourth are never shown.
        for (i in 0..3) {
            if (i <= item.cameras.size - 1) {
                holder.channelHolders[i]?.channelLayout?.visibility = View.VISIBLE
                ChannelCardManager(callback, context)
                        .bindChannel(CameraChildItem(item.device, item.cameras[i]), holder.channelHolders[i]!!)
            } else {
                holder.channelHolders[i]?.channelLayout?.visibility = View.INVISIBLE
            }
        }
    }

    override fun getLayoutId(): Int {
        return LayoutRes.card_adapter_four_channel_item
    }
}
