/*
 * Base holder for the device name, site name and settings image. It is open so the card, item and
 * title holders can add their own views on top.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.hikconnect.R

open class ThermometryDeviceViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val deviceNameText: TextView = itemView.findViewById(R.id.deviceNameTv)

    val siteNameText: TextView = itemView.findViewById(R.id.siteNameTv)

    val settingImage: ImageView = itemView.findViewById(R.id.settingIv)

}
