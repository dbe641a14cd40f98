package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.hikconnect.R as AppResources2

open class LineDeviceViewHolder(view: View) {


    var deviceImage: ImageView
    var nameText: TextView
    var shareHintText: TextView

    init {
        deviceImage = view.findViewById(AppResources2.id.device_image_iv)
        nameText = view.findViewById(AppResources2.id.name_tv)
        shareHintText = view.findViewById(AppResources2.id.share_hint)
    }
}
