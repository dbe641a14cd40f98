/*
 * Looks up the checkbox, row layout and disabled mask of a device group row once.
 * CheckboxDeviceDelegate uses these, along with the expandIv inherited from
 * SelectDeviceViewHolderBase.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.hikvision.hikconnect.R

class CheckboxDeviceViewHolder(view: View) : SelectDeviceViewHolderBase(view) {
    val checkBox: CheckBox
    private val selectLayout: ViewGroup
    val deviceLayout: ViewGroup
    val disableMaskLayout: ViewGroup

    init {
        checkBox = view.findViewById(R.id.select_cb)
        selectLayout = view.findViewById(R.id.select_layout)
        deviceLayout = view.findViewById(R.id.line_adapter_checkbox_device_layout)
        disableMaskLayout = view.findViewById(R.id.disable_mask_layout)
    }
}
