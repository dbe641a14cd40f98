/*
 * Holder for a divider row that looks up the divider layout once, at construction.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.hikvision.hikconnect.R

class DeviceDividerHolder(itemView: View) : BaseViewHolder(itemView) {
    private val dividerLayout: ViewGroup = itemView.findViewById(R.id.device_divider_layout)
}
