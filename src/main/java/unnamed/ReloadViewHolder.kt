package unnamed

import android.view.View
import android.widget.ImageView
import com.hikvision.hikconnect.R

/**
 * Holder for the reload row, exposing its reload icon.
 */
class ReloadViewHolder(view: View) : BaseViewHolder(view) {
    @JvmField val reloadIcon = view.findViewById<ImageView>(R.id.reloadIv)
}
