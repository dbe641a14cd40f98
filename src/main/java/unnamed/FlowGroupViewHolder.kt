/*
 * Holds the views of one passenger-flow group row, each looked up once when the holder is built so
 * that binding can set text, colours, visibility and click listeners directly. The adapter shows
 * maskView for disabled groups and shows noDeviceText in place of contentPartView when the group
 * has no devices.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.R

class FlowGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val nameText: TextView = itemView.findViewById(R.id.flow_group_name)
    val siteNameText: TextView = itemView.findViewById(R.id.flow_group_site_name)
    val exceptionIcon: ImageView = itemView.findViewById(R.id.device_exception)
    val settingIcon: ImageView = itemView.findViewById(R.id.device_setting)
    val enterableNumText: TextView = itemView.findViewById(R.id.enter_able_personnel_num)
    val enteredNumText: TextView = itemView.findViewById(R.id.entered_personnel_num)
    /**
     * Stays visible over the row while the group is disabled, and its own tap opens a message
     * dialog.
     */
    val maskView: RelativeLayout = itemView.findViewById(R.id.mask_view)
    val noDeviceText: TextView = itemView.findViewById(R.id.no_device_view)
    val contentPartView: LinearLayout = itemView.findViewById(R.id.content_part_view)
}
