/*
 * Binds one camera row in a multi-type list. createViewHolder inflates the shared base item layout
 * through createView and wraps it in a CameraItemViewHolder. bindViewHolder casts the row data to
 * CameraChildItem and paints the row: text colour and icon follow whether the camera and its
 * device are online, and cameras that report a channel zero get a separate icon set. Taps on the
 * row and on the disabled-device mask go to the DeviceActionListener given at construction.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.hikvision.hikconnect.cameralist.base.multiadapter.recycler.holder.ViewHolderManager
import com.hikvision.hikconnect.R

class CameraItemManager(private val context: Context, val listener: DeviceActionListener) : ViewHolderManager() {

    override fun getLayoutId(): Int =
        R.layout.line_adapter_base_item

    override fun createViewHolder(group: ViewGroup): BaseViewHolder {
        return CameraItemViewHolder(createView(group))
    }

    override fun bindViewHolder(o: Any, vh: BaseViewHolder) {
        // Both casts assume the adapter sends only CameraChildItem data and holders built by
        // createViewHolder here; any other type throws ClassCastException.
        val item = o as CameraChildItem
        val itemVh = vh as CameraItemViewHolder
        val camera = item.camera
        val device = item.device
        itemVh.baseLayout.setBackgroundColor(context.resources.getColor(R.color.c6))

        // Both must be online for the black text and online icon, so an online camera on an
        // offline device still gets the c5 text and an offline icon.
        if (camera.isOnline && device.isOnline) {
            itemVh.nameText.setTextColor(context.resources.getColor(R.color.text_black))
            if (camera.hasChannelZero()) {
                itemVh.deviceImage.setBackgroundResource(R.drawable.new_home_camera_zero)
            } else {
                itemVh.deviceImage.setBackgroundResource(R.drawable.new_home_camera)
            }
        } else {
            itemVh.nameText.setTextColor(context.resources.getColor(R.color.c5))
            if (camera.hasChannelZero()) {
                itemVh.deviceImage.setBackgroundResource(R.drawable.new_home_camera_zero_offline)
            } else {
                itemVh.deviceImage.setBackgroundResource(R.drawable.new_home_camera_offline)
            }
        }

        // A channel-zero camera never shows the sharing hint, even when its isSharing flag is set.
        val isSharing = camera.isSharing && !camera.hasChannelZero()
        if (isSharing) {
            itemVh.shareHintText.setText(R.string.sharing)
            itemVh.shareHintText.setVisibility(View.VISIBLE)
        } else {
            itemVh.shareHintText.setVisibility(View.GONE)
        }

        itemVh.nameText.text = camera.cameraName

        itemVh.baseLayout.setOnClickListener { listener.onCameraItemClick(device, camera) }

        // A disabled device gets a covering mask whose tap asks the listener to refresh.
        if (item.device.isEnable) {
            itemVh.disableMaskLayout.visibility = View.GONE
        } else {
            itemVh.disableMaskLayout.visibility = View.VISIBLE
            itemVh.disableMaskLayout.setOnClickListener { listener.onRefresh() }
        }
    }
}
