/*
 * Holds the views of one group row in a RecyclerView list: a status icon, name, status and input
 * parameter texts, and a layout for channels.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.R

class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val statusIcon: ImageView
    val nameText: TextView
    val statusText: TextView
    val inputParamText: TextView
    val channelsLayout: LinearLayout

    /**
     * Views are looked up once when the holder is created, so later reads skip findViewById.
     */
    init {
        statusIcon = itemView.findViewById(R.id.statusIv)
        nameText = itemView.findViewById(R.id.nameTv)
        statusText = itemView.findViewById(R.id.statusTv)
        inputParamText = itemView.findViewById(R.id.inputParamTv)
        channelsLayout = itemView.findViewById(R.id.channelsLayout)
    }

}
