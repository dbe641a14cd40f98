/*
 * Binds a device group row with a checkbox in a selectable camera list. After the base group
 * binding it shows a refresh mask for disabled devices. It ticks the checkbox when any of the
 * device's cameras, apart from those in excludedCameras, is selectable. When the expand arrow is
 * visible, a row tap toggles the channel list; otherwise the tap acts like a checkbox tap and goes
 * to onDeviceDelete.
 */
package unnamed

import android.content.Context
import android.view.View
import com.hikvision.hikconnect.R

class CheckboxDeviceDelegate(listener: CameraListListener,
 private val excludedCameras: ArrayList<CameraItem>?) : DeviceGroupItemManager<SelectDeviceViewHolderBase>(listener) {

    override fun getLayoutRes() = R.layout.line_adapter_checkbox_device_item

    override fun createViewHolder(view: View): SelectDeviceViewHolderBase {
        return newHolder(view)
    }

    override fun bindGroupViewHolder(vh: SelectDeviceViewHolderBase, deviceItem: DeviceItem, context: Context, checked: Boolean, position: Int) {
        bindDeviceItem(vh as CheckboxDeviceViewHolder, deviceItem, context, checked, position)
    }

    private fun newHolder(view: View): CheckboxDeviceViewHolder {
        return CheckboxDeviceViewHolder(view)
    }


    private fun bindDeviceItem(vh: CheckboxDeviceViewHolder, deviceItem: DeviceItem, context: Context, checked: Boolean, position: Int) {
        super.bindGroupViewHolder(vh, deviceItem, context, checked, position)
        val isEnable = deviceItem.isEnable
        if (isEnable) {
            vh.disableMaskLayout.visibility = View.GONE
        } else {
            vh.disableMaskLayout.visibility = View.VISIBLE
            vh.disableMaskLayout.setOnClickListener { listener.onRefresh() }
        }
        val checkBox = vh.checkBox

        val list: List<CameraItem>
        // For example, a device with cameras A and B and excludedCameras [B] is checked only if A
        // is selectable. A null or empty exclusion list considers every camera, and matching uses
        // CameraItem equality.
        if (excludedCameras != null && !excludedCameras.isEmpty()) {
            list = deviceItem.cameraListObj.filterNot { excludedCameras.contains(it) }
        } else {
            list = deviceItem.cameraListObj
        }
        // find stops at the first selectable camera. An empty list leaves the box unchecked.
        val checkedFlag = list.find { listener.isCameraSelectable(it) } != null

        checkBox.isChecked = checkedFlag
        vh.checkBox.setOnClickListener { listener.onDeviceDelete(deviceItem) }
        val expandIv = vh.expandIv
        // The arrow's current visibility is read, so this branch follows what the base binding
        // left on the holder.
        if (expandIv.visibility == View.VISIBLE) {
            vh.deviceLayout.setOnClickListener { listener.onChannelToggled(position, checked) }
        } else {
            vh.deviceLayout.setOnClickListener { listener.onDeviceDelete(deviceItem) }
        }
    }
}
