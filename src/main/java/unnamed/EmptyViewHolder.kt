package unnamed

import android.view.View
import android.widget.TextView
import com.hikvision.hikconnect.R

/**
 * Holder for the empty-list row, exposing its one text view.
 */
class EmptyViewHolder(view: View) : BaseViewHolder(view) {
    @JvmField val emptyText: TextView = view.findViewById(R.id.tv_attendance_empty)
}
