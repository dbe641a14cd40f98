package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.hikconnect.sdk.widget.BatteryView
import com.hikvision.hikconnect.R as AppResources2

/**
 * A camera row of the line list (and of the select lists, which add their own views).
 */
open class BaseSelectViewHolder(view: View) {
    val rootLayout: ViewGroup = view as ViewGroup
    val nameText: TextView = view.findViewById(AppResources2.id.name_tv)
    val cameraImage: ImageView = view.findViewById(AppResources2.id.camera_image_iv)
    val shareHintText: TextView = view.findViewById(AppResources2.id.share_hint)
    val batteryView: BatteryView = view.findViewById(AppResources2.id.battery_view)
}
