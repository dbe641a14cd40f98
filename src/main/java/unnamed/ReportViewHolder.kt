/*
 * Holds the report row's alarm time text, which the adapter hides whenever the report text is
 * empty.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.R

class ReportViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    val alarmTime: TextView = itemView.findViewById(R.id.alarm_time)
}
