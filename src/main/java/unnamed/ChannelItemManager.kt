/*
 * Fills one channel tile from a ChannelPair, which carries a device and one of its cameras.
 * bindChannel is public so that FourChannelItemManager and IpcItemManager can reuse it on the
 * channel holders nested inside their own rows, each time through a new ChannelItemManager. Both
 * online flags decide between two states: a camera image loaded through HCImageCache, or the
 * offline layout. A tap on the tile always reports the device and camera to onChannelClick.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.hikvision.hikconnect.sdk.piccache.HCImageCache
import com.hikvision.hikconnect.thermometry.multiadapter.recycler.BaseViewHolderManager
import com.hikvision.hikconnect.R

class ChannelItemManager(
    val listener: OnDeviceOperateListener,
    private val context: Context
) : BaseViewHolderManager() {
    override fun getLayoutId(): Int = R.layout.thermometry_adapter_base_channel_item2

    override fun createViewHolder(parentView: ViewGroup): BaseViewHolder =
        ThermometryChannelViewHolder(inflateItemView(parentView))

    /**
     * dataInfo must be a ChannelPair and holder a ThermometryChannelViewHolder; any other type throws
     * ClassCastException.
     */
    override fun bind(dataInfo: Any, holder: BaseViewHolder) {
        val channelPair = dataInfo as ChannelPair
        val channelHolder = holder as ThermometryChannelViewHolder
        bindChannel(channelPair, channelHolder)
    }

    /**
     * Both branches set every view they touch, so a recycled holder does not keep the online or
     * offline look of the row it showed before.
     */
    fun bindChannel(channelPair: ChannelPair, channelHolder: ThermometryChannelViewHolder) {
        channelHolder.channelItemLayout.setOnClickListener {
            listener.onChannelClick(channelPair.device, channelPair.camera)
        }
        // Both flags must be true. For example, an online device with an offline camera still gets
        // the offline layout and the c5 name colour.
        if (channelPair.device.isOnline && channelPair.camera.isOnline) {
            channelHolder.offlineLayout.visibility = View.GONE
            channelHolder.channelBgImage.visibility = View.VISIBLE
            channelHolder.channelNameText.setTextColor(context.resources.getColor(R.color.c4))
            channelHolder.channelBgImage.scaleType = ImageView.ScaleType.FIT_XY
            // The default image is set on the load request before into() attaches it to the tile
            // background.
            HCImageCache.createImageCache(context).load(channelPair.camera).let {
                it.defaultImage = R.drawable.home_card_default
                it.into(channelHolder.channelBgImage)
            }
        } else {
            channelHolder.channelBgImage.visibility = View.GONE
            channelHolder.channelNameText.setTextColor(context.resources.getColor(R.color.c5))
            channelHolder.offlineLayout.visibility = View.VISIBLE
        }

        // The share badge checks only the device, so an offline camera on a shared online device
        // still shows it.
        if (channelPair.device.isSharing && channelPair.device.isOnline) {
            channelHolder.shareText.visibility = View.VISIBLE
        } else {
            channelHolder.shareText.visibility = View.GONE
        }
        channelHolder.channelNameText.text = channelPair.camera.cameraName
    }
}
