package unnamed

import android.view.View
import android.view.ViewGroup

class DeviceDividerHolder(itemView: View) : BaseViewHolder2(itemView) {
    /**
     * Typed non-null, so a layout lacking this id fails at construction.
     */
    private val dividerLayout: ViewGroup = itemView.findViewById(AppResources2.IdRes.device_divider_layout)
}
