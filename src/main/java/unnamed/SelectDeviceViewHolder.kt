/*
 * Adds the hint text and disabled mask to a device group row. It also assigns the inherited
 * selectDeviceLayout from this layout's row id, which SelectDeviceDelegate uses for taps.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hikvision.hikconnect.R

class SelectDeviceViewHolder(view: View) : SelectDeviceViewHolderBase(view) {
    val hintText: TextView
    val disableMaskLayout: ViewGroup

    init {
        hintText = view.findViewById(R.id.select_hint_tv)
        selectDeviceLayout = view.findViewById(R.id.line_adapter_select_device_layout)
        disableMaskLayout = view.findViewById(R.id.disable_mask_layout)
    }
}
