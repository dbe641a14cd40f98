/*
 * Base holder for device cards that looks up the header views every card layout must contain. If a
 * layout lacks one of these ids, the non-null fields fail at construction.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.hikconnect.R

open class DeviceBaseHolder(view: View) : BaseViewHolder(view) {
    val deviceNameTv: TextView = view.findViewById(R.id.device_name_tv)
    val titleStatusTv: TextView = view.findViewById(R.id.title_status_tv)
    val settingIv: ImageView = view.findViewById(R.id.device_setting_iv)
    val redDotIv: ImageView = view.findViewById(R.id.red_dot_iv)
    val shareIv: ImageView = view.findViewById(R.id.device_share_iv)
}
