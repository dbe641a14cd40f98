/*
 * Binds a camera child row that has a selection checkbox. The base CameraChildItemManager binding
 * runs first, then the checkbox state and click handling are set from the CameraListListener.
 * Disabled hosted tenant devices get an inert checkbox. Every other row takes its checked state
 * from isCameraSelectable and reports taps through onCameraClicked.
 */
package unnamed

import android.content.Context
import android.view.View
import com.hikvision.hikconnect.R

class CheckboxChildDelegate(listener: CameraListListener) :
    CameraChildItemManager<BaseSelectViewHolder>(listener) {

    override fun getLayoutRes() = R.layout.line_adapter_child_checkbox_item

    override fun createViewHolder(view: View): BaseSelectViewHolder {
        return newHolder(view)
    }

    override fun bindChildViewHolder(vh: BaseSelectViewHolder, item: CameraChildItem, context: Context, checked: Boolean, position: Int) {
        // The cast holds because createViewHolder builds only CheckboxChildViewHolder instances
        // for this delegate.
        bindChildItem(vh as CheckboxChildViewHolder, item, context, checked, position)
    }

    private fun newHolder(view: View): CheckboxChildViewHolder {
        return CheckboxChildViewHolder(view)
    }


    private fun bindChildItem(vh: CheckboxChildViewHolder, item: CameraChildItem?, context: Context, checked: Boolean, position: Int) {
        // The base binding runs first, so the checkbox settings below are applied on top of
        // whatever it sets.
        super.bindChildViewHolder(vh, item!!, context, checked, position)
        // Hosted tenant devices that are not enabled get a disabled checkbox and return early,
        // with the checked state and click handler cleared.
        if (item != null && item.device.isHosted && item.device.isTenant && !item.device.isEnable) {
            vh.selectCheckBox.isEnabled = false
            vh.selectCheckBox.isChecked = false
            vh.selectLayout.setOnClickListener(null)
            vh.selectLayout.isClickable = false
            return
        }
        // Re-enabling is needed because a recycled holder may still carry the disabled state left
        // by the early-return branch for another row.
        vh.selectCheckBox.isEnabled = true
        val camera = item!!.camera
        val device = item.device
        vh.selectCheckBox.isChecked = listener.isCameraSelectable(camera)
        vh.selectLayout.visibility = View.VISIBLE
        vh.selectLayout.setOnClickListener { listener.onCameraClicked(device, camera) }
    }
}
