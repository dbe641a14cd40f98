/*
 * Looks up the child views of a camera row once, at construction, so that CameraItemManager and
 * FavouriteItemManager can set them on every bind without new lookups. Each id must exist in the
 * inflated layout.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.hikconnect.R

class CameraItemViewHolder(view: View) : BaseViewHolder(view) {
    val nameText: TextView
    val shareHintText: TextView
    val deviceImage: ImageView
    val baseLayout: ViewGroup
    val disableMaskLayout: ViewGroup

    init {
        nameText = view.findViewById(R.id.name_tv)
        shareHintText = view.findViewById(R.id.share_hint)
        deviceImage = view.findViewById(R.id.device_image_iv)
        baseLayout = view.findViewById(R.id.line_adapter_base_layout)
        disableMaskLayout = view.findViewById(R.id.disable_mask_layout1)
    }
}
