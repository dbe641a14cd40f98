package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.hikconnect.R as AppResources2

/**
 * Each layout bound to a subclass must contain these five ids. The fields are typed non-null, so a
 * missing id throws while the holder is constructed.
 */
open class DeviceBaseHolder(view: View) : BaseViewHolder2(view) {
    val deviceNameTv: TextView = view.findViewById(AppResources2.id.device_name_tv)
    val titleStatusTv: TextView = view.findViewById(AppResources2.id.title_status_tv)
    val settingIv: ImageView = view.findViewById(AppResources2.id.device_setting_iv)
    val redDotIv: ImageView = view.findViewById(AppResources2.id.red_dot_iv)
    val shareIv: ImageView = view.findViewById(AppResources2.id.device_share_iv)
}
