/*
 * Holds the alarm row's clickable layout and its time text, both looked up once when the holder is
 * built.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.hikvision.hikconnect.R

class AlarmViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val alarmItemLayout: LinearLayout = itemView.findViewById(R.id.alarm_item)

    val alarmTimeText: TextView = itemView.findViewById(R.id.alarmTimeTv)

}
