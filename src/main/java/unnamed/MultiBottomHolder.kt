package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.hikconnect.R

/**
 * Footer row with text and arrow. It has no device header, so it extends BaseViewHolder directly.
 */
class MultiBottomHolder(itemView: View) : BaseViewHolder(itemView) {
    val bottomTv = itemView.findViewById<TextView>(R.id.multi_bottom_tv)
    val arrowIv = itemView.findViewById<ImageView>(R.id.multi_arrow_iv)
    val bottomLayout = itemView.findViewById<ViewGroup>(R.id.multi_bottom_layout)
}
