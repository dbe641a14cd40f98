/*
 * Binds each subsystem to a list row showing its name plus a status text and icon.
 */
package unnamed

import android.widget.ImageView
import android.widget.TextView
import com.hikvision.hikconnect.R

class SubsysListAdapter (list: List<SubsysInfo>) :
    BaseRecyclerAdapter<Any>(R.layout.item_subsys_layout_acusence, list) {

    override fun convert(holder: ItemViewHolder, item: Any) {
        val info = item as SubsysInfo
        val tv_subsystem_name = holder.itemView.findViewById<TextView>(R.id.tv_subsystem_name)
        val tv_status = holder.itemView.findViewById<TextView>(R.id.tv_status)
        val iv_arm_status = holder.itemView.findViewById<ImageView>(R.id.iv_arm_status)
        // A null or empty name falls back to a formatted name built from the id.
        if (info.name.isNullOrEmpty()) {
            tv_subsystem_name.text = context.getString(R.string.subsystem_name_format, info.id)
        } else {
            tv_subsystem_name.text = info.name
        }

        // Alarm overrides status. Otherwise status supplies both the text and the icon and must be
        // non-null, or the !! throws.
        if (info.alarm) {
            tv_status.setText(R.string.alarming)
            iv_arm_status.setImageResource(R.drawable.acusence_subsys_alarm)
        } else {
            tv_status.setText(info.status!!.textResId)
            iv_arm_status.setImageResource(info.status!!.imgResId)
        }
    }
}
