package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.hikvision.hikconnect.R as AppResources2

/**
 * Device row of the checkbox list. It reuses the select_cb and select_layout ids of the child row
 * holder.
 */
class CheckboxDeviceViewHolder(view: View) : SelectDeviceViewHolderBase(view) {
    val checkBox: CheckBox
    private val selectLayout: ViewGroup
    val deviceLayout: ViewGroup
    val disableMaskLayout: ViewGroup

    init {
        checkBox = view.findViewById(AppResources2.id.select_cb)
        selectLayout = view.findViewById(AppResources2.id.select_layout)
        deviceLayout = view.findViewById(AppResources2.id.line_adapter_checkbox_device_layout)
        // This mask covers the row when the device is not enabled.
        disableMaskLayout = view.findViewById(AppResources2.id.disable_mask_layout)
    }
}
