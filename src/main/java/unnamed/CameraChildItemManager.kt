/*
 * Binds one camera row beneath its device in an expandable list. The row colour, name colour and
 * icon depend on the camera and device being online together. The hint text depends on the camera
 * alone. A battery indicator appears only for the W2S model. A row click passes the bound device
 * and camera to the listener. Subclasses can replace holder creation and binding through the two
 * open methods.
 */
package unnamed

import android.content.Context
import android.view.View
import com.hikvision.hikconnect.cameralist.base.multiadapter.expandlistview.manager.ExpandListViewViewHolderManager
import com.hikvision.hikconnect.sdk.device.LTSDisplayNameTools
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import com.hikvision.hikconnect.R

open class CameraChildItemManager<VH : BaseSelectViewHolder>(val listener: CameraListListener) : ExpandListViewViewHolderManager<CameraChildItem, VH>() {

    override fun bindView(viewHolder: VH, item: CameraChildItem, context: Context?, isLastChild: Boolean, childPosition: Int) {
        // A null context throws here, so the binding below always gets a non-null one.
        bindChildViewHolder(viewHolder, item, context!!, isLastChild, childPosition)
    }

    override fun getLayoutRes() = R.layout.line_adapter_base_child_item

    override fun createHolder(view: View) : VH {
        return createViewHolder(view)
    }

    open fun createViewHolder(view: View): VH {
        // The cast holds only when VH is BaseSelectViewHolder itself; a subclass with a narrower
        // holder type overrides this method.
        return BaseSelectViewHolder(view) as VH
    }

    open fun bindChildViewHolder(viewHolder: VH, cameraChildItem: CameraChildItem, context: Context, isLastChild: Boolean, childPosition: Int) {

        val camera = cameraChildItem.camera
        val device = cameraChildItem.device

        // With no root layout, nothing in the row is bound.
        if (viewHolder?.rootLayout == null)
            return

        viewHolder?.let {
            it.rootLayout.setBackgroundColor(context.resources.getColor(R.color.c6))
            // The lambda captures this binding's device and camera; a later bind replaces the
            // listener.
            viewHolder?.rootLayout?.setOnClickListener { listener.onCameraClicked(device,camera) }

            // Both must be online for the active look; for example, an online camera on an offline
            // device gets grey text and an offline icon.
            if (camera.isOnline && device.isOnline) {
                it.nameText.setTextColor(context.resources.getColor(R.color.text_black))
                // A camera with channel zero gets the zero-channel icon variant in both online and
                // offline states.
                if (camera.hasChannelZero()) {
                    it.cameraImage.setBackgroundResource(R.drawable.new_home_camera_zero)
                } else {
                    it.cameraImage.setBackgroundResource(R.drawable.new_home_camera)
                }
            } else {
                it.nameText.setTextColor(context.resources.getColor(R.color.c5))
                if (camera.hasChannelZero()) {
                    it.cameraImage.setBackgroundResource(R.drawable.new_home_camera_zero_offline)
                } else {
                    it.cameraImage.setBackgroundResource(R.drawable.new_home_camera_offline)
                }
            }
        }

        // The hint follows the camera's own state only. The offline branch sets the text and
        // shows the hint.
        if (camera.isOnline) {
            viewHolder?.let {
                // The hint is set to GONE explicitly, so a hint from an earlier binding of this
                // holder does not stay visible.
                if (camera.isSharing && !camera.hasChannelZero()) {
                    it.shareHintText.setText(R.string.sharing)
                    it.shareHintText.setVisibility(View.VISIBLE)
                } else {
                    it.shareHintText.setVisibility(View.GONE)
                }
            }
        } else {
            viewHolder?.let {
                it.shareHintText.setText(R.string.offline_text)
                it.shareHintText.setVisibility(View.VISIBLE)
            }
        }
        viewHolder?.let {
            // The shown name comes from the camera name combined with the device's full serial.
            it.nameText.setText(LTSDisplayNameTools.getDisplayName(camera.getCameraName(), device.getFullSerial()))
            // Every other model hides the indicator, so a holder reused from a W2S row does not
            // keep it.
            if(device.enumModel == DeviceModel.W2S){
                it.batteryView.visibility = View.VISIBLE
                it.batteryView.precent = camera.getPowerPrecent()
            }else{
                it!!.batteryView.visibility = View.GONE
            }
        }
    }
}
