/*
 * Binds the device header row of the expandable camera list. It sets the arrow icon and when it
 * shows, the name and its colour, the device icon, and a sharing or offline hint. An arrow click
 * sends the group position and expansion flag to the listener. Subclasses can replace holder
 * creation and binding through the open methods.
 */
package unnamed

import android.content.Context
import android.view.View
import com.hikvision.hikconnect.cameralist.base.multiadapter.expandlistview.manager.ExpandListViewViewHolderManager
import com.hikvision.hikconnect.others.CameraListUtils
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import com.hikvision.hikconnect.R

open class DeviceGroupItemManager<VH : SelectDeviceViewHolderBase>(val listener: CameraListListener) : ExpandListViewViewHolderManager<DeviceItem, VH>() {

    override fun bindView(viewHolder: VH, item: DeviceItem, context: Context?, isExpandable: Boolean, groupPosition: Int) {
        // A null context throws here.
        bindGroupViewHolder(viewHolder, item, context!!, isExpandable, groupPosition)
    }

    override fun createHolder(view: View) : VH {
        return createViewHolder(view)
    }

    open fun createViewHolder(view: View): VH {
        return SelectDeviceViewHolderBase(view) as VH
    }

    override fun getLayoutRes() = R.layout.line_adapter_base_device_item

    open fun bindGroupViewHolder(viewHolder: VH, device: DeviceItem, context: Context, isExpandable: Boolean, groupPosition: Int) {

        // The isExpandable flag acts as the expanded state: true shows the up arrow.
        viewHolder?.expandIv?.setBackgroundResource(if (isExpandable) R.drawable.home_line_arrow_up else R.drawable.home_line_arrow_down)

        val cameraListSize = device!!.cameraListSize

        // For a non-local device, the arrow hides when supportChannelNum is at most 1 or there are
        // no cameras. It also hides for a DeviceInfoEx IPC with exactly one camera. For example, a
        // non-local device with 4 channels, one camera and no DeviceInfoEx type shows it. A local
        // device hides the arrow with at most one camera.
        viewHolder?.expandIv?.visibility = when {
            !device.isLocal -> when {
                device.supportChannelNum <= 1 -> View.GONE
                cameraListSize <= 0 -> View.GONE
                device is DeviceInfoEx -> when {
                    device!!.deviceInfoExt.deviceModel == DeviceModel.IPC && cameraListSize == 1 -> View.GONE
                    else -> View.VISIBLE
                }
                else -> View.VISIBLE
            }
            else -> if(device.cameraListSize <= 1) View.GONE else View.VISIBLE 
        }

        viewHolder?.rootLayout?.setBackgroundColor(context.resources.getColor(R.color.white))
        viewHolder?.nameText?.let {
            it.text = device.deviceName
            it.setTextColor(if (device.isOnline) context.resources.getColor(R.color.text_black) else context.resources.getColor(R.color.c5))
        }
        viewHolder?.deviceImage?.setBackgroundResource(CameraListUtils.getDeviceIconRes(device))
        // The hint is reset first, so it shows only when a branch below sets it; an online device
        // that is not sharing keeps it hidden.
        viewHolder?.shareHintText?.visibility = View.GONE

        
        if (device.isOnline) {
            viewHolder?.shareHintText?.let {
                // The sharing hint shows only for an online device with exactly one supported
                // channel.
                if (device.isSharing && device.supportChannelNum == 1) {
                    it.setText(R.string.sharing)
                    it.visibility = View.VISIBLE
                }
            }
        } else {
            with(viewHolder?.shareHintText) {
                this?.setText(R.string.offline_text)
                this?.visibility = View.VISIBLE
            }
        }
        // Sends the flag captured at bind time, so the listener gets the state from the last bind.
        viewHolder?.expandIv?.setOnClickListener { listener!!.onChannelToggled(groupPosition, isExpandable) }
    }
}
