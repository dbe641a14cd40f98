/*
 * Card holder that adds only an operate area and a private logo view to the shared device header.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.hikvision.hikconnect.R

class OperateLogoHolder(itemView: View) : DeviceBaseHolder(itemView) {
    val operateLayout = itemView.findViewById<ViewGroup>(R.id.operate_layout)
    private val logoIv = itemView.findViewById<ImageView>(R.id.device_logo_iv)
}
