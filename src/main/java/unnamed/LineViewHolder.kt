package unnamed

import android.view.View
import android.widget.TextView
import com.hikvision.hikconnect.R as AppResources2

/**
 * A section title row of the card list.
 */
class LineViewHolder(itemView: View) : BaseViewHolder2(itemView) {
    val lineNameTv: TextView = itemView.findViewById(AppResources2.id.line_name_tv)
}
