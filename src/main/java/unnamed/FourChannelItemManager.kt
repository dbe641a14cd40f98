/*
 * Shows up to four channels of one device in a single row. createViewHolder finds four fixed child
 * views in the inflated layout and wraps each in a ThermometryChannelViewHolder inside a
 * MultiChannelViewHolder. bind then fills each slot that has a camera through
 * ChannelItemManager.bindChannel and hides the empty slots. It also shows the disabled overlay
 * when temperature is off, and routes overlay taps to onDeviceDisableClick. The layout must
 * contain all four child ids.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.hikvision.hikconnect.thermometry.multiadapter.recycler.BaseViewHolderManager
import com.hikvision.hikconnect.R

class FourChannelItemManager(
    val listener: OnDeviceOperateListener,
    private val context: Context
) : BaseViewHolderManager() {
    override fun getLayoutId(): Int = R.layout.thermometry_adapter_four_channel_item

    override fun createViewHolder(parentView: ViewGroup): BaseViewHolder {
        val rootView = inflateItemView(parentView)
        val childHolders: MutableList<ThermometryChannelViewHolder> = ArrayList()
        // Slots are added in order 0 to 3, and bind relies on that order when it indexes
        // channelHolders.
        val view0 = rootView.findViewById<View>(R.id.base_channel_item0)
        childHolders.add(ThermometryChannelViewHolder(view0))
        val view1 = rootView.findViewById<View>(R.id.base_channel_item1)
        childHolders.add(ThermometryChannelViewHolder(view1))
        val view2 = rootView.findViewById<View>(R.id.base_channel_item2)
        childHolders.add(ThermometryChannelViewHolder(view2))
        val view3 = rootView.findViewById<View>(R.id.base_channel_item3)
        childHolders.add(ThermometryChannelViewHolder(view3))
        return MultiChannelViewHolder(rootView, childHolders)
    }

    override fun bind(dataInfo: Any, holder: BaseViewHolder) {
        val channelGroup = dataInfo as ChannelGroup
        val channelHolder = holder as MultiChannelViewHolder
        val cameraSize = channelGroup.cameras.size
        if (cameraSize > 4 || channelGroup.cameras.isEmpty()) {
            //DO NOTHING
        }
        // Slot i shows camera i. With 2 cameras, slots 0 and 1 are bound and slots 2 and 3 become
        // INVISIBLE, so they keep their grid space. With 6 cameras, only the first four are shown.
        for (i in 0..3) {
            if (i <= channelGroup.cameras.size - 1) {
                channelHolder.channelHolders[i]?.rootView?.visibility = View.VISIBLE
                // Each slot gets its own ChannelItemManager with the same listener and context, so
                // taps on any tile reach this manager's listener.
                val channelManager = ChannelItemManager(listener, context)
                val channelPair = ChannelPair(channelGroup.device, channelGroup.cameras[i])
                // The !! throws if the holder for a visible slot is null.
                channelManager.bindChannel(channelPair, channelHolder.channelHolders[i]!!)
            } else {
                channelHolder.channelHolders[i]?.rootView?.visibility = View.INVISIBLE
            }
        }
        if (!channelGroup.device.isTempEnable) {
            channelHolder.disableLayout.visibility = View.VISIBLE
            // The caption inside the overlay depends on group.enabled, not on the temperature
            // flag.
            channelHolder.disableText.visibility =
                if (channelGroup.enabled) View.VISIBLE else View.GONE
        } else {
            channelHolder.disableLayout.visibility = View.GONE
        }
        // The listener is attached even when the overlay is GONE. A view that is GONE receives no
        // taps, so it fires only while the overlay shows.
        channelHolder.disableLayout.setOnClickListener(
            FourChannelClickListener(
                this,
                channelGroup
            )
        )
        channelHolder.disableText.text =
            "- " + context.getString(R.string.tmt_service_disable) + " -"
    }

    private class FourChannelClickListener(
        private val manager: FourChannelItemManager,
        private val group: ChannelGroup
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            manager.listener.onDeviceDisableClick(group.device)
        }
    }
}
