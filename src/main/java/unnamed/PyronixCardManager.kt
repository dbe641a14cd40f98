/*
 * Device card for Pyronix hubs built from card_adapter_pyronix_item: the share icon is hidden and
 * a tap on the operate area passes the bound device to presenter.onDeviceShare.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.hikvision.hikconnect.R.layout as LayoutRes

/**
 * Pyronix hub card: always styled online, no share button; a tap opens the hub.
 */
class PyronixCardManager(presenter: CameraListListener, context: Context) : BaseDeviceCardManager(presenter, context) {

    override fun getLayoutId() = LayoutRes.card_adapter_pyronix_item

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        return OperateLogoHolder(createItemView(parent))
    }

    override fun bindViewHolder(t: Any, holder: BaseViewHolder) {
        // Unchecked casts: the item must be a DeviceHealthHolder and the holder the
        // OperateLogoHolder made by createViewHolder, otherwise a ClassCastException is thrown.
        val item = t as DeviceHealthHolder
        val vh = holder as OperateLogoHolder
        bindDeviceInfo(item.device, vh)
        vh.shareIv.visibility = View.GONE
        vh.operateLayout.setOnClickListener { presenter.onDeviceShare(item.device) }
    }
}
