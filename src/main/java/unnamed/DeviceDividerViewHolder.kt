/*
 * Holder for a divider row, keeping the divider layout found when the holder is built.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.hikvision.hikconnect.R

class DeviceDividerViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val dividerLayout: ViewGroup = itemView.findViewById(R.id.device_divider_layout)

}
