/*
 * Title-row holder that adds only a disable overlay to the shared device name, site and settings
 * views.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import com.hikvision.hikconnect.R

class DeviceTitleViewHolder(itemView: View) : ThermometryDeviceViewHolder(itemView) {

    private val rootView: View = itemView

    val disableTitleLayout = rootView.findViewById<FrameLayout>(R.id.disable_title_layout)

}
