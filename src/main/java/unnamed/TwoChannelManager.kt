package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.hikvision.hikconnect.cameralist.base.adapter.manager.BaseViewHolderManager
import com.hikvision.hikconnect.R.layout as LayoutRes

/**
 * A row of two channels of a DVR/NVR/alarm host card.
 */
class TwoChannelManager(private val callback: CameraListListener, private val context: Context) : BaseViewHolderManager() {

    override fun getLayoutId() = LayoutRes.card_adapter_two_channel_item

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        return ChannelPairHolder(createItemView(parent))
    }

    /**
     * camera is the row's first channel; selectedCamera, when set, its second. A single row leaves
     * the second slot INVISIBLE.
     */
    override fun bindViewHolder(data: Any, holder: BaseViewHolder) {
        val item = data as CameraSelectionHolder
        val vh = holder as ChannelPairHolder
        val channelManager = ChannelCardManager(callback, context)
        channelManager.bindChannel(CameraChildItem(item.device, item.camera), vh.channelItem1)
        val second = item.selectedCamera
        if (second == null) {
            vh.channelItem2.channelLayout.visibility = View.INVISIBLE
        } else {
            vh.channelItem2.channelLayout.visibility = View.VISIBLE
            channelManager.bindChannel(CameraChildItem(item.device, second), vh.channelItem2)
        }
    }
}
