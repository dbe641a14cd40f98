/*
 * Binds a DeviceItem in the search results into a CameraItemViewHolder. getLayoutId and
 * createViewHolder supply the row view, and bindViewHolder fills it with the name coloured by
 * online state, the model icon, an offline hint and a tap handler. The tap handler hands the
 * device to the DeviceActionListener.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.hikvision.hikconnect.cameralist.base.multiadapter.recycler.holder.ViewHolderManager
import com.hikvision.hikconnect.others.CameraListUtils
import com.hikvision.hikconnect.R

/**
 * A device row of the search results: name, icon and offline hint; a tap reports the device.
 */
class DeviceViewHolderManager(private val context: Context, val listener: DeviceActionListener) : ViewHolderManager() {

    override fun getLayoutId(): Int = R.layout.line_adapter_base_item

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder = CameraItemViewHolder(createView(parent))

    override fun bindViewHolder(item: Any, holder: BaseViewHolder) {
        // These casts throw if the item is not a DeviceItem or the holder is not a
        // CameraItemViewHolder. The manager is meant only for those types.
        val device = item as DeviceItem
        val itemVh = holder as CameraItemViewHolder
        itemVh.baseLayout.setBackgroundColor(context.resources.getColor(R.color.white))
        itemVh.nameText.text = device.deviceName
        itemVh.nameText.setTextColor(context.resources.getColor(if (device.isOnline) R.color.text_black else R.color.c5))
        itemVh.deviceImage.setBackgroundResource(CameraListUtils.getDeviceIconRes(device))
        // Both branches set the hint's visibility, so an online device never shows the text left
        // by an offline one.
        if (device.isOnline) {
            itemVh.shareHintText.visibility = View.GONE
        } else {
            itemVh.shareHintText.setText(R.string.offline_text)
            itemVh.shareHintText.visibility = View.VISIBLE
        }
        // The disable mask is always hidden, so a search row never appears disabled.
        itemVh.disableMaskLayout.visibility = View.GONE
        // A new listener replaces the old one on each bind, so a tap reports the device that is
        // bound now.
        itemVh.baseLayout.setOnClickListener { listener.onDeviceItemClick(device) }
    }
}
