package unnamed

import android.view.View
import android.view.ViewGroup
import com.hikvision.hikconnect.R

/**
 * Holder for a divider row, keeping a reference to its layout.
 */
class DividerViewHolder(view: View) : BaseViewHolder(view) {
    private val dividerLayout: ViewGroup = view.findViewById(R.id.device_divider_layout)
}
