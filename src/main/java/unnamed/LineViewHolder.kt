package unnamed

import android.view.View
import android.widget.TextView
import com.hikvision.hikconnect.R

/**
 * A section title row of the card list.
 */
class LineViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val lineNameTv: TextView = itemView.findViewById(R.id.line_name_tv)
}
