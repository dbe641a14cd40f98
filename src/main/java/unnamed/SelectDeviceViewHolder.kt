package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hikvision.hikconnect.R as AppResources2

class SelectDeviceViewHolder(view: View) : SelectDeviceViewHolderBase(view) {
    val hintText: TextView
    val disableMaskLayout: ViewGroup

    init {
        hintText = view.findViewById(AppResources2.id.select_hint_tv)
        // selectDeviceLayout belongs to the base holder and is assigned here from this layout.
        selectDeviceLayout = view.findViewById(AppResources2.id.line_adapter_select_device_layout)
        disableMaskLayout = view.findViewById(AppResources2.id.disable_mask_layout)
    }
}
