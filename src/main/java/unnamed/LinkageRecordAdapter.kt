/*
 * Keeps its own copy of the records, replaced as a whole by setData, and binds each row from it. A
 * row shows the name (empty when null), the text of the trigger event looked up through
 * TriggerEventType, and the time the automation ran.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.msg.page.linkage.TriggerEventType
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.LinkageRecordInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Rows of the linkage records: the automation, the event that triggered it and the time it ran. */
class LinkageRecordAdapter(private val context: Context) : RecyclerView.Adapter<LinkageRecordAdapter.RecordHolder>() {

    private val items: MutableList<LinkageRecordInfo> = ArrayList()
    /**
     * Formats in the default locale and time zone and shows no date, so 9:05 pm shows as 21:05
     * whatever the day.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    fun setData(records: List<LinkageRecordInfo>) {
        items.clear()
        items.addAll(records)
        // Every row is redrawn, since no per-item difference is worked out.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordHolder =
        RecordHolder(LayoutInflater.from(context).inflate(R.layout.msgpush_linkage_record_item, parent, false))

    override fun onBindViewHolder(holder: RecordHolder, position: Int) {
        val record = items[position]
        holder.name.text = record.linkageName.orEmpty()
        // A resource id of 0 means the event value has no known text, and the row then shows
        // nothing instead of calling getString with 0.
        val eventRes = TriggerEventType.getResIdByValue(record.triggerEvent)
        holder.event.text = if (eventRes != 0) context.getString(eventRes) else ""
        // executeTime is read as milliseconds since the epoch, the unit Date expects.
        holder.time.text = timeFormat.format(Date(record.executeTime))
    }

    override fun getItemCount(): Int = items.size

    class RecordHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.msgpush_linkage_name)
        val event: TextView = view.findViewById(R.id.msgpush_linkage_event)
        val time: TextView = view.findViewById(R.id.msgpush_linkage_time)
    }
}
