/*
 * Holds the views shared by every device row, each looked up once when the holder is created. A
 * layout missing one of these ids fails at construction, because each field has a non-null type.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.hikconnect.R

open class DeviceViewHolder(view: View) : BaseViewHolder(view) {
    @JvmField val nameText: TextView = view.findViewById(R.id.device_name_tv)
    @JvmField val statusText: TextView = view.findViewById(R.id.title_status_tv)
    @JvmField val settingsIcon: ImageView = view.findViewById(R.id.device_setting_iv)
    @JvmField val redDotIcon: ImageView = view.findViewById(R.id.red_dot_iv)
    @JvmField val shareIcon: ImageView = view.findViewById(R.id.device_share_iv)
}
