package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView

open class DeviceViewHolder2(view: View) {


    var deviceImage: ImageView
    var nameText: TextView
    var shareHintText: TextView

    init {
        deviceImage = view.findViewById(AppResources2.IdRes.device_image_iv)
        nameText = view.findViewById(AppResources2.IdRes.name_tv)
        shareHintText = view.findViewById(AppResources2.IdRes.share_hint)
    }
}
