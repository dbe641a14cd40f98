package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.hikvision.hikconnect.R.layout as LayoutRes

/**
 * IPC card: the device header with its first one or two channels on the card itself.
 */
class IpcCardManager(presenter: CameraListListener, context: Context) : BaseDeviceCardManager(presenter, context) {

    override fun getLayoutId() = LayoutRes.card_adapter_ipc_item

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        return CardChannelHolder(createItemView(parent))
    }

    override fun bindViewHolder(data: Any, holder: BaseViewHolder) {
        val item = data as DeviceOnlineHolder
        val vh = holder as CardChannelHolder
        bindDeviceInfo(item.device, vh)
        val cameras = item.device.cameraListObj
        val channelManager = ChannelCardManager(presenter, context)
        // A missing channel keeps its slot INVISIBLE, so the card keeps its shape.
        listOf(vh.channelItem1, vh.channelItem2).forEachIndexed { i, channelHolder ->
            if (i < cameras.size) {
                channelHolder.channelLayout.visibility = View.VISIBLE
                channelManager.bindChannel(CameraChildItem(item.device, cameras[i]), channelHolder)
            } else {
                channelHolder.channelLayout.visibility = View.INVISIBLE
            }
        }
        vh.cardOperateLayout.setOnClickListener { presenter.onDeviceDelete(item.device) }
        if (item.device.isEnable) {
            vh.disableMaskLayout.visibility = View.GONE
        } else {
            vh.disableMaskLayout.visibility = View.VISIBLE
            vh.disableMaskLayout.setOnClickListener { presenter.onRefresh() }
        }
    }
}
