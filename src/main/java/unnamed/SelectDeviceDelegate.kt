/*
 * Binds a device group row in a selection list after the base DeviceGroupItemManager binding. When
 * the expand arrow is visible, the hint is hidden and a row tap toggles the channels. Otherwise
 * the hint follows isDeviceOnline and a tap goes to onDeviceDelete. Disabled devices are covered
 * by a mask whose tap requests a refresh.
 */
package unnamed

import android.content.Context
import android.view.View
import com.hikvision.hikconnect.R

class SelectDeviceDelegate(listener: CameraListListener) :
    DeviceGroupItemManager<SelectDeviceViewHolderBase>(listener) {

    override fun getLayoutRes() = R.layout.line_adapter_select_device_item

    override fun createViewHolder(view: View): SelectDeviceViewHolderBase {
        return newHolder(view)
    }

    override fun bindGroupViewHolder(vh: SelectDeviceViewHolderBase, deviceItem: DeviceItem, context: Context, checked: Boolean, position: Int) {
        bindDeviceItem(vh as SelectDeviceViewHolder, deviceItem, context, checked, position)
    }

    private fun newHolder(view: View): SelectDeviceViewHolder {
        return SelectDeviceViewHolder(view)
    }


    private fun bindDeviceItem(vh: SelectDeviceViewHolder, deviceItem: DeviceItem, context: Context, checked: Boolean, position: Int) {
        super.bindGroupViewHolder(vh, deviceItem, context, checked, position)
        val expandIv = vh.expandIv
        // For example, an expandable online device still hides its hint, because the online check
        // runs only in the non-expandable branch.
        if (expandIv.visibility == View.VISIBLE) {
            vh.hintText.visibility = View.GONE
            vh.selectDeviceLayout.setOnClickListener { listener.onChannelToggled(position, checked) }
        } else {
            if (listener.isDeviceOnline(deviceItem)) {
                vh.hintText.visibility = View.VISIBLE
            } else {
                vh.hintText.visibility = View.GONE
            }
            vh.selectDeviceLayout.setOnClickListener { listener.onDeviceDelete(deviceItem) }
        }
        val isEnable = deviceItem.isEnable
        if (isEnable) {
            vh.disableMaskLayout.visibility = View.GONE
        } else {
            vh.disableMaskLayout.visibility = View.VISIBLE
            vh.disableMaskLayout.setOnClickListener { listener.onRefresh() }
        }
    }
}
