package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.hikconnect.R

/**
 * A device row of the line list (and of the select lists, which add their own views).
 */
open class SelectDeviceViewHolderBase(view: View) {
    val rootLayout: ViewGroup = view as ViewGroup
    val expandIv: ImageView = view.findViewById(R.id.expand_iv)
    val nameText: TextView = view.findViewById(R.id.name_tv)
    val deviceImage: ImageView = view.findViewById(R.id.device_image_iv)
    val shareHintText: TextView = view.findViewById(R.id.share_hint)
    /** The part of the row that selects the device; the select rows set it. */
    lateinit var selectDeviceLayout: View
}
