/*
 * Binds each zone to a row showing its name, subsystem name and status, and passes play-icon taps
 * to a ZoneActionListener with the zone id. Status is a string compared with ZoneStatusEnum names.
 * It decides whether the play icon or a shading view shows, and which label appears.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.hikvision.hikconnect.acusence.constant.ZoneStatusEnum
import com.hikvision.hikconnect.acusence.main.model.ZoneInfo
import com.hikvision.hikconnect.R

class ZoneListAdapter (list: List<ZoneInfo>, private val zoneActionListener: ZoneActionListener) :
    BaseRecyclerAdapter<Any>(R.layout.item_zone_acusence_layout, list) {

    override fun convert(holder: ItemViewHolder, item: Any) {
        val info = item as ZoneInfo
        val iv_device = holder.itemView.findViewById<View>(R.id.iv_device)
        val tv_device_name = holder.itemView.findViewById<TextView>(R.id.tv_device_name)
        val tv_subsystem_name = holder.itemView.findViewById<TextView>(R.id.tv_subsystem_name)
        val iv_play = holder.itemView.findViewById<ImageView>(R.id.iv_play)
        val view_shadow = holder.itemView.findViewById<View>(R.id.view_shadow)
        val tv_status = holder.itemView.findViewById<TextView>(R.id.tv_status)
        // A new listener is attached at every bind, so a recycled row reports the zone it now
        // shows.
        iv_play.setOnClickListener(ZonePlayClickListener(info))

        tv_device_name.text = info.name
        tv_subsystem_name.text = info.subsystemName
        if (info.status != ZoneStatusEnum.offline.name) {
            iv_play.visibility = View.VISIBLE
            view_shadow.visibility = View.GONE
        } else {
            iv_play.visibility = View.GONE
            view_shadow.visibility = View.VISIBLE
        }

        // This block sets all three views for each case. Offline hides play and shows the shade
        // and the offline label. Notsupport keeps play and shows its label. Any other status keeps
        // play and makes the label INVISIBLE, so the label still takes up space.
        val status = info.status
        if (status == ZoneStatusEnum.offline.name) {
            iv_play.visibility = View.GONE
            view_shadow.visibility = View.VISIBLE
            tv_status.visibility = View.VISIBLE
            tv_status.setText(R.string.offline)
        } else if (status == ZoneStatusEnum.notsupport.name) {
            iv_play.visibility = View.VISIBLE
            view_shadow.visibility = View.GONE
            tv_status.visibility = View.VISIBLE
            tv_status.setText(R.string.not_support)
        } else {
            iv_play.visibility = View.VISIBLE
            view_shadow.visibility = View.GONE
            tv_status.visibility = View.INVISIBLE
        }
    }

    private inner class ZonePlayClickListener(private val info: ZoneInfo) : View.OnClickListener {
        override fun onClick(v: View) {
            // The zone id must be non-null here, or the tap throws.
            zoneActionListener.onPlayClicked(info.id!!)
        }
    }

    interface ZoneActionListener {
        fun onPlayClicked(id: Int)
    }
}
