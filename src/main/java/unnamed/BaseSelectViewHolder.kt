package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.hikconnect.sdk.widget.BatteryView
import com.hikvision.hikconnect.R

/**
 * A camera row of the line list (and of the select lists, which add their own views).
 */
open class BaseSelectViewHolder(view: View) {
    val rootLayout: ViewGroup = view as ViewGroup
    val nameText: TextView = view.findViewById(R.id.name_tv)
    val cameraImage: ImageView = view.findViewById(R.id.camera_image_iv)
    val shareHintText: TextView = view.findViewById(R.id.share_hint)
    val batteryView: BatteryView = view.findViewById(R.id.battery_view)
}
