/*
 * Renders a DualChannelItem as a row with two channel slots, handing each slot to a new
 * ChannelItemManager together with a ChannelPair of the device and that camera. The second slot is
 * bound only when secondCamera exists; otherwise it is made INVISIBLE, so it still takes up its
 * space. When the device's isTempEnable is false, a disable overlay is shown over the row, and
 * clicks on it go to listener.onDeviceDisableClick with the row's device.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.hikvision.hikconnect.thermometry.multiadapter.recycler.BaseViewHolderManager
import com.hikvision.hikconnect.R

/**
 * 双通道
 */
class DualChannelItemManager(
    private val listener: OnDeviceOperateListener,
    private val context:Context
):BaseViewHolderManager() {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        return DoubleChannelViewHolder(inflateItemView(parent))
    }

    override fun getLayoutId(): Int {
        return R.layout.thermometry_adapter_two_channel_item2
    }

    /**
     * The casts require onBindData to be a DualChannelItem and the holder to be a
     * DoubleChannelViewHolder; anything else throws ClassCastException.
     */
    override fun bind(onBindData: Any, baseViewHolder: BaseViewHolder) {
        val dualChannelItem = onBindData as DualChannelItem
        val doubleChannelViewHolder = baseViewHolder as DoubleChannelViewHolder
        val channelItemManager1 = ChannelItemManager(listener,context)
        val channelPair = ChannelPair(dualChannelItem.device, dualChannelItem.camera)
        // The first slot is always bound; the !! throws if the holder has no first channel holder.
        channelItemManager1.bindChannel(channelPair, doubleChannelViewHolder.mChannelHolder1!!)
        val secondCamera = dualChannelItem.secondCamera
        // Visibility is set in both branches because holders are recycled; otherwise a row reused
        // from a two-camera item would keep its stale second slot visible.
        if (secondCamera != null) {
            doubleChannelViewHolder.mChannelHolder2?.rootView?.visibility = View.VISIBLE
            val channelItemManager2 = ChannelItemManager(listener,context)
            val channel2 = ChannelPair(dualChannelItem.device,secondCamera)
            channelItemManager2.bindChannel(channel2,doubleChannelViewHolder.mChannelHolder2!!)
        } else {
            doubleChannelViewHolder.mChannelHolder2?.rootView?.visibility = View.INVISIBLE
        }
        //通道禁用逻辑
        if (!dualChannelItem.device.isTempEnable) {
            doubleChannelViewHolder.disable_layout.visibility = View.VISIBLE
            if (dualChannelItem.showHint) {
                doubleChannelViewHolder.disable_tv.visibility = View.VISIBLE
            } else {
                doubleChannelViewHolder.disable_tv.visibility = View.GONE
            }
        } else {
            doubleChannelViewHolder.disable_layout.visibility = View.GONE
        }
        // Set again on every bind, replacing the previous listener, so a recycled row reports its
        // current device.
        doubleChannelViewHolder.disable_layout.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                listener.onDeviceDisableClick(dualChannelItem.device)
            }

        })
        // The text is set even while the overlay or the text is hidden.
        doubleChannelViewHolder.disable_tv.text = "- ${context.getString(R.string.tmt_service_disable)} -"
    }
}
