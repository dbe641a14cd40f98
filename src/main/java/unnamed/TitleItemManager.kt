/*
 * Binds a device title row from a ChannelTitle. The inherited bindDevice fills the header and the
 * settings image calls onDeviceClick.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.hikvision.hikconnect.R

class TitleItemManager(
    listener: OnDeviceOperateListener,
    context: Context
) : ThermometryDeviceViewHolderManager(listener, context) {
    override fun getLayoutId(): Int =
        R.layout.thermometry_adapter_multidevice_title_item

    override fun createViewHolder(parentView: ViewGroup): BaseViewHolder =
        DeviceTitleViewHolder(inflateItemView(parentView))

    override fun bind(dataInfo: Any, holder: BaseViewHolder) {
        val title = dataInfo as ChannelTitle
        val titleHolder = holder as DeviceTitleViewHolder
        bindDevice(title.device, title.text, titleHolder)
        titleHolder.settingImage.setOnClickListener(TitleClickListener(this, title))
        // The disabled title shows only when isTempEnable is false, and is hidden otherwise, so a
        // recycled title does not keep it.
        titleHolder.disableTitleLayout.visibility =
            if (!title.device.isTempEnable) View.VISIBLE else View.GONE
    }

    private class TitleClickListener(
        private val manager: TitleItemManager,
        private val title: ChannelTitle
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            manager.listener.onDeviceClick(title.device)
        }
    }
}
