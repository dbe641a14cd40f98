/*
 * Holds a multi-channel list's bottom row: its text, arrow image and enclosing layout, found once
 * when the holder is built.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.hikconnect.R

class MultiBottomViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val bottomText: TextView = itemView.findViewById(R.id.multi_bottom_tv)

    val arrowImage: ImageView = itemView.findViewById(R.id.multi_arrow_iv)

    val bottomLayout: ViewGroup = itemView.findViewById(R.id.multi_bottom_layout)

}
