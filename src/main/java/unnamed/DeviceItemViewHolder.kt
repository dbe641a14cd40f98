/*
 * Adds to the shared device views a disable overlay with its text, the clickable device row and
 * the device image, each found once at construction.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.hikvision.hikconnect.R

class DeviceItemViewHolder(itemView: View) : ThermometryDeviceViewHolder(itemView) {

    val disableLayout: FrameLayout = itemView.findViewById(R.id.disable_layout)

    val disableText: TextView = itemView.findViewById(R.id.disable_tv)

    val deviceItemLayout: LinearLayout = itemView.findViewById(R.id.device_item)

    val deviceImage: ImageView = itemView.findViewById(R.id.device_iv)

}
