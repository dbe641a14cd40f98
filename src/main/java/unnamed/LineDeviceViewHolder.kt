/*
 * Looks up a device row's image, name and share-hint views once, when the holder is built, so
 * binding code can reach them without searching the row again.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.hikconnect.R

open class LineDeviceViewHolder(view: View) {


    var deviceImage: ImageView
    var nameText: TextView
    var shareHintText: TextView

    init {
        deviceImage = view.findViewById(R.id.device_image_iv)
        nameText = view.findViewById(R.id.name_tv)
        shareHintText = view.findViewById(R.id.share_hint)
    }
}
